/*
 * Carries one geographical area breakdown entry through Android Parcels, using the same layout as
 * the category breakdown: two strings, then an optional SeriesPoint, read back in write order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class BreakdownByGeographicalArea(val levelValue: String?, val levelValueDescription: String?, val seriesPoint: SeriesPoint?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping these two writes without also swapping the constructor's reads would exchange
        // levelValue and levelValueDescription on the receiving side.
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeParcelable(seriesPoint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakdownByGeographicalArea> {
        override fun createFromParcel(parcel: Parcel): BreakdownByGeographicalArea {
            return BreakdownByGeographicalArea(parcel)
        }

        override fun newArray(size: Int): Array<BreakdownByGeographicalArea?> {
            return arrayOfNulls(size)
        }
    }
}
