/*
 * Wraps a single nullable URL string and implements Parcelable by hand: writeToParcel stores it,
 * and the CREATOR companion rebuilds an instance through the Parcel constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class EmailContact(val url: String?): Parcelable {
    /**
     * Reads must mirror writeToParcel's order; with one field that is a single string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailContact> {

        override fun createFromParcel(parcel: Parcel): EmailContact {
            return EmailContact(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable contract expects.
         */
        override fun newArray(size: Int): Array<EmailContact?> {
            return arrayOfNulls(size)
        }

    }
}
