/*
 * Carries owner, splitting, company name and a modal amount, both as a nullable number and as
 * text, across Android components in a Parcel. The CREATOR companion rebuilds instances through
 * the Parcel constructor, which must read the fields in the order writeToParcel writes them.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class HomeAndPerson(
    val owner: String?,
    val splitting: String?,
    val companyName: String?,
    val modalAmount: Double?,
    val strModalAmount: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(owner)
        parcel.writeString(splitting)
        parcel.writeString(companyName)
        // writeValue keeps a null amount apart from 0.0, and the constructor reads it back with
        // as? Double.
        parcel.writeValue(modalAmount)
        parcel.writeString(strModalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeAndPerson> {
        override fun createFromParcel(parcel: Parcel): HomeAndPerson {
            return HomeAndPerson(parcel)
        }

        override fun newArray(size: Int): Array<HomeAndPerson?> {
            return arrayOfNulls(size)
        }
    }
}
