/*
 * Holds a policy's level value and description plus five optional series points, and moves them
 * between Android components through a Parcel. writeToParcel writes the seven fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, so both lists must change
 * together or every later field is read wrongly. CREATOR rebuilds instances by calling that
 * constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PolicyPerformanceIndices(
    val levelValue: String?,
    val levelValueDescription: String?,
    val cumulativeCashFlow: SeriesPoint?,
    val mdr: SeriesPoint?,
    val mdrnet: SeriesPoint?,
    val mdrgross: SeriesPoint?,
    val valuation: SeriesPoint?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader),
        parcel.readParcelable<SeriesPoint>(SeriesPoint::class.java.classLoader)
    )

    // Written in the same order the Parcel constructor reads them back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeParcelable(cumulativeCashFlow, flags)
        parcel.writeParcelable(mdr, flags)
        parcel.writeParcelable(mdrnet, flags)
        parcel.writeParcelable(mdrgross, flags)
        parcel.writeParcelable(valuation, flags)
    }

    /**
     * Zero means no flags are set, because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicyPerformanceIndices> {
        override fun createFromParcel(parcel: Parcel): PolicyPerformanceIndices {
            return PolicyPerformanceIndices(parcel)
        }

        override fun newArray(size: Int): Array<PolicyPerformanceIndices?> {
            // Slots start null so the platform can fill them one by one.
            return arrayOfNulls(size)
        }
    }
}
