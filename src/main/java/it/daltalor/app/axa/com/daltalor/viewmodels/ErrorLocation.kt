/*
 * Records a line and column position as two longs and parcels them by hand, with CREATOR
 * delegating to the Parcel constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class ErrorLocation(val line: Long, val column: Long) : Parcelable {
    /**
     * Write order must match the constructor's reads, line then column; swapping either side would
     * transpose the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(line)
        parcel.writeLong(column)
    }

    /**
     * Zero signals that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong()) {

    }

    companion object CREATOR : Parcelable.Creator<ErrorLocation> {

        override fun createFromParcel(parcel: Parcel): ErrorLocation {
            return ErrorLocation(parcel)
        }

        override fun newArray(size: Int): Array<ErrorLocation?> {
            return arrayOfNulls(size)
        }

    }
}
