/*
 * Parcelable limit whose type, label, description, numeric value and unit code are all mutable and
 * nullable, with the Parcel handling coded by hand.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class Limit(var type: String?, var label: String?, var description: String?, var value: Double?, var unitCode: String?) : Parcelable {
    /**
     * Reads match writeToParcel's order. The value goes through writeValue and readValue, so a
     * null Double comes back as null, and as? Double maps any non-Double to null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeString(description)
        // writeValue tags the value with its type, so the reader can tell null apart from a
        // number.
        parcel.writeValue(value)
        parcel.writeString(unitCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Limit> {
        override fun createFromParcel(parcel: Parcel) = Limit(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Limit>(size)
    }
}
