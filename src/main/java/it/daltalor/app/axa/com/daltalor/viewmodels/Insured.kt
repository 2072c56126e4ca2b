/*
 * Holds an insured's full name and type as nullable strings and sends them through a Parcel.
 * CREATOR rebuilds it through the Parcel constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class Insured(
    val fullName: String?,
    val type: String?
) : Parcelable {
    /**
     * Reads fullName then type, matching the order in writeToParcel, and either may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Insured> {
        override fun createFromParcel(parcel: Parcel): Insured {
            return Insured(parcel)
        }

        override fun newArray(size: Int): Array<Insured?> {
            return arrayOfNulls(size)
        }
    }
}
