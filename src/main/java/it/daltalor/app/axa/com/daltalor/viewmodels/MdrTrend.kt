/*
 * Holds a period and a series point and moves them through an Android Parcel, writing each nested
 * parcelable in turn and reading them back through the CREATOR.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class MdrTrend(
    val period: PeriodMdr?,

    val seriesPoint: SeriesPoint?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<PeriodMdr>(PeriodMdr::class.java.classLoader),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the Parcel constructor, with period first and then seriesPoint,
        // or each field is read with the wrong type.
        parcel.writeParcelable(period, flags)
        parcel.writeParcelable(seriesPoint, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MdrTrend> {
        override fun createFromParcel(parcel: Parcel): MdrTrend {
            return MdrTrend(parcel)
        }

        override fun newArray(size: Int): Array<MdrTrend?> {
            return arrayOfNulls(size)
        }
    }
}
