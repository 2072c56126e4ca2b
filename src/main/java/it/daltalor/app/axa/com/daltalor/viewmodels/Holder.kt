/*
 * Pairs a holder's type with a full name and flattens both strings into a Parcel, and CREATOR
 * rebuilds a Holder by reading type first, then fullName.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class Holder(
    val type: String?,
    val fullName: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(fullName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Holder> {
        override fun createFromParcel(parcel: Parcel): Holder = Holder(parcel)
        override fun newArray(size: Int): Array<Holder?> = arrayOfNulls(size)
    }
}
