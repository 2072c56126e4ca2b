/*
 * Holds a level value with its description plus two single chart series. It serializes them for
 * Android by writing two strings and then two parcelables, and reads them back in that same order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class FundsComparison(
    val levelValue: String?,
    val levelValueDescription: String?,
    val valuation: SeriesPoint?,
    val mdr: SeriesPoint?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SeriesPoint::class.java.classLoader),
        parcel.readParcelable(SeriesPoint::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelValue)
        parcel.writeString(levelValueDescription)
        // A null series is written as a null marker, so readParcelable returns null for it rather
        // than failing.
        parcel.writeParcelable(valuation, flags)
        parcel.writeParcelable(mdr, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FundsComparison> {
        override fun createFromParcel(parcel: Parcel): FundsComparison = FundsComparison(parcel)
        override fun newArray(size: Int): Array<FundsComparison?> = arrayOfNulls(size)
    }
}
