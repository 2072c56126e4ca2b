/*
 * Holds one entry of a redemption's status timeline, with its identifiers, operation code, status
 * enum and text, request and update dates, and amount, and serialises it to a Parcel. The
 * constructor must read values in exactly the order writeToParcel writes them: five strings, then
 * two longs, then the amount string. Entries are nested inside Redemption through typed lists.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class RedemptionStateHistory(
        val requestId: String?,
        val externalRequestId: String?,
        val operationCode: String?,
        val statusCode: RedemptionStatus?,
        val status: String?,
        val requestDate: Date?,
        val updateDate: Date?,
        val amount: String?)
    : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { RedemptionStatus.valueOf(it) },
            parcel.readString(),
            parcel.readLong().let { if (it == 0L) null else Date(it) },
            parcel.readLong().let { if (it == 0L) null else Date(it) },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(externalRequestId)
        parcel.writeString(operationCode)
        parcel.writeString(statusCode?.name)
        parcel.writeString(status)
        // A null date is written as 0, and the constructor reads 0 back as null.
        parcel.writeLong(requestDate?.time ?: 0)
        parcel.writeLong(updateDate?.time ?: 0)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedemptionStateHistory> {
        override fun createFromParcel(parcel: Parcel): RedemptionStateHistory {
            return RedemptionStateHistory(parcel)
        }

        override fun newArray(size: Int): Array<RedemptionStateHistory?> {
            return arrayOfNulls(size)
        }
    }

}
