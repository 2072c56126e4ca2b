/*
 * Holds the same four optional series points as PortfolioBreakdown but parcels them in a different
 * order, with valuation last. Each class is consistent only with itself, so reading one's Parcel
 * with the other would put values in the wrong fields.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PortfolioPerformanceIndices(
    val mdr: SeriesPoint?,
    val mdrnet: SeriesPoint?,
    val mdrgross: SeriesPoint?,
    val valuation: SeriesPoint?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    )

    companion object CREATOR : Parcelable.Creator<PortfolioPerformanceIndices> {
        override fun createFromParcel(parcel: Parcel): PortfolioPerformanceIndices {
            return PortfolioPerformanceIndices(parcel)
        }

        override fun newArray(size: Int): Array<PortfolioPerformanceIndices?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null field is written as a null marker that readParcelable turns back into null, so any
     * subset of the four may be absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mdr, flags)
        parcel.writeParcelable(mdrnet, flags)
        parcel.writeParcelable(mdrgross, flags)
        parcel.writeParcelable(valuation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
