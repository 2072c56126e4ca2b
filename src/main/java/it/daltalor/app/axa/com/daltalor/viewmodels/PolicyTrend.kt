/*
 * Carries a policy's level value and description with three MdrTrend lists and one SeriesPoint
 * list through a Parcel. Each list is written with writeTypedList and rebuilt with
 * createTypedArrayList using the element type's CREATOR, in one shared order, so a null list comes
 * back as null and elements keep their order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PolicyTrend(
    val levelValue: String?,
    val levelValueDescription: String?,
    val mdr: List<MdrTrend>?,
    val mdrnet: List<MdrTrend>?,
    val mdrgross: List<MdrTrend>?,
    val valuation: List<SeriesPoint>?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(MdrTrend.CREATOR),
        parcel.createTypedArrayList(MdrTrend.CREATOR),
        parcel.createTypedArrayList(MdrTrend.CREATOR),
        parcel.createTypedArrayList(SeriesPoint.CREATOR)
    )

    // Written in the same order the Parcel constructor reads them back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        parcel.writeTypedList(mdr)
        parcel.writeTypedList(mdrnet)
        parcel.writeTypedList(mdrgross)
        parcel.writeTypedList(valuation)
    }

    /**
     * Zero because no list element holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicyTrend> {
        override fun createFromParcel(parcel: Parcel): PolicyTrend {
            return PolicyTrend(parcel)
        }

        override fun newArray(size: Int): Array<PolicyTrend?> {
            return arrayOfNulls(size)
        }
    }
}
