/*
 * Parcelable level value with its description and an optional SeriesPoint, with the Parcel reading
 * and writing coded by hand.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class InvestmentBreakdown(val levelValue: String?, val levelValueDescription: String?, val detail: SeriesPoint?) : Parcelable {
    /**
     * Reads must match writeToParcel's order: two strings, then the SeriesPoint, which is loaded
     * through its own class's loader.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readParcelable(SeriesPoint::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeParcelable(detail, flags)
    }

    override fun describeContents() = 0

    /**
     * The companion object is named CREATOR so that the platform can rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InvestmentBreakdown> {
        override fun createFromParcel(parcel: Parcel) = InvestmentBreakdown(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InvestmentBreakdown>(size)
    }
}
