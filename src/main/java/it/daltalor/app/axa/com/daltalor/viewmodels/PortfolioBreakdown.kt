/*
 * Carries four optional series points through an Android Parcel. The secondary constructor reads
 * them back in exactly the order writeToParcel writes them, and the companion CREATOR is what the
 * framework calls to rebuild an instance.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PortfolioBreakdown(
    val mdr: SeriesPoint?,
    val valuation: SeriesPoint?,
    val mdrnet: SeriesPoint?,
    val mdrgross: SeriesPoint?,
) : Parcelable {
    /**
     * Reads must stay in the same order as the writes below, because swapping two lines would
     * silently assign values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    )

    companion object CREATOR : Parcelable.Creator<PortfolioBreakdown> {
        override fun createFromParcel(parcel: Parcel): PortfolioBreakdown {
            return PortfolioBreakdown(parcel)
        }

        override fun newArray(size: Int): Array<PortfolioBreakdown?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mdr, flags)
        parcel.writeParcelable(valuation, flags)
        parcel.writeParcelable(mdrnet, flags)
        parcel.writeParcelable(mdrgross, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
