/*
 * Represents a postal address as three nullable strings and makes it Parcelable. The constructor
 * that takes a Parcel reads street, municipality and post code in the order writeToParcel stores
 * them.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class GeographicAddress(
    val streetAddress: String?,
    val municipality: String?,
    val postCode: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(municipality)
        parcel.writeString(postCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as the class's static CREATOR field when
     * unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<GeographicAddress> {
        override fun createFromParcel(parcel: Parcel): GeographicAddress {
            return GeographicAddress(parcel)
        }

        override fun newArray(size: Int): Array<GeographicAddress?> {
            return arrayOfNulls(size)
        }
    }
}
