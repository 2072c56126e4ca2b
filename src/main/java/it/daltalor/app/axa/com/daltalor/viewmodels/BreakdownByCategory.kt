/*
 * Moves one category breakdown entry (level value, description, optional SeriesPoint) through
 * Android Parcels; the Parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class BreakdownByCategory(val levelValue: String?, val levelValueDescription: String?, val seriesPoint: SeriesPoint?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeParcelable(seriesPoint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakdownByCategory> {
        override fun createFromParcel(parcel: Parcel): BreakdownByCategory {
            return BreakdownByCategory(parcel)
        }

        override fun newArray(size: Int): Array<BreakdownByCategory?> {
            return arrayOfNulls(size)
        }
    }
}
