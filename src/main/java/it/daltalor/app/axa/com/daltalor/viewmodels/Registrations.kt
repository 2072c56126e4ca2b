/*
 * Five nullable strings are parcelled by hand: writeToParcel writes them in a fixed order, and
 * CREATOR rebuilds instances through the Parcel constructor, which reads them back in that same
 * order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class Registrations(
        val id: String?,
        val typeName: String?,
        val registryName: String?,
        val issuedPlace: String?,
        val startDate: String?) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly, or values silently land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(typeName)
        parcel.writeString(registryName)
        parcel.writeString(issuedPlace)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<Registrations> {
        override fun createFromParcel(parcel: Parcel): Registrations {
            return Registrations(parcel)
        }

        override fun newArray(size: Int): Array<Registrations?> {
            return arrayOfNulls(size)
        }
    }
}
