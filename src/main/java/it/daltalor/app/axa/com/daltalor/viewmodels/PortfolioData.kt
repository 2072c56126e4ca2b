/*
 * Bundles portfolio figures into one Parcel: two nested Parcelable objects, three typed lists and
 * an id string. writeToParcel and the Parcel constructor walk the six fields in the same order.
 * Each nested type supplies its own creator for the reads.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PortfolioData(
    val performanceIndices: PortfolioPerformanceIndices?,
    val breakdown: PortfolioBreakdown?,
    val breakdownByCategory: List<BreakdownByCategory>?,
    val breakdownByGA: List<BreakdownByGeographicalArea>?,
    val periodicPerformance: List<SeriesPoint>?,
    val policyId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PortfolioPerformanceIndices::class.java.classLoader),
        parcel.readParcelable(PortfolioBreakdown::class.java.classLoader),
        parcel.createTypedArrayList(BreakdownByCategory),
        parcel.createTypedArrayList(BreakdownByGeographicalArea),
        parcel.createTypedArrayList(SeriesPoint),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<PortfolioData> {
        override fun createFromParcel(parcel: Parcel): PortfolioData {
            return PortfolioData(parcel)
        }

        override fun newArray(size: Int): Array<PortfolioData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(performanceIndices, flags)
        parcel.writeParcelable(breakdown, flags)
        parcel.writeTypedList(breakdownByCategory)
        parcel.writeTypedList(breakdownByGA)
        parcel.writeTypedList(periodicPerformance)
        parcel.writeString(policyId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
