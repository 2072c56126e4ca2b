/*
 * Carries a fund's level value, its description and several chart series as nullable fields, and
 * lets Android pass the whole bundle between components through a Parcel. The secondary
 * constructor rebuilds an instance by reading fields in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the framework.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class FundPerformance(
    val levelValue: String?,
    val levelValueDescription: String?,
    val mdr: List<MdrTrend>?,
    val shares: SeriesPoint?,
    val nav: SeriesPoint?,
    val valuation: List<SeriesPoint>?,
    val cumulativeCashFlow: SeriesPoint?,
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field: swapping two of them would shift every
     * later value into the wrong field or fail on a type mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(MdrTrend.CREATOR),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.createTypedArrayList(SeriesPoint.CREATOR),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeTypedList(mdr)
        parcel.writeParcelable(shares, flags)
        parcel.writeParcelable(nav, flags)
        parcel.writeTypedList(valuation)
        parcel.writeParcelable(cumulativeCashFlow, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FundPerformance> {
        override fun createFromParcel(parcel: Parcel): FundPerformance = FundPerformance(parcel)
        override fun newArray(size: Int): Array<FundPerformance?> = arrayOfNulls(size)
    }
}
