/*
 * Pairs a parent id, which defaults to -1, with an optional array of child ids, and parcels them
 * as an int followed by the array. equals and hashCode are written by hand because a data class
 * compares an IntArray by reference. With these overrides, two ids whose arrays hold the same
 * values are equal.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class FuxVewId(val parentId: Int = -1, val childListId: IntArray?): FuxElement() {

    /**
     * createIntArray gives back null when a null array was written, so childListId round-trips
     * even when it is absent.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.createIntArray())


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuxVewId

        if (parentId != other.parentId) return false
        if (!Arrays.equals(childListId, other.childListId)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentId
        // A missing array adds 0. For example, parentId -1 with a null array gives 31 * -1 + 0 =
        // -31.
        result = 31 * result + (childListId?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parentId)
        parcel.writeIntArray(childListId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuxVewId> {
        override fun createFromParcel(parcel: Parcel): FuxVewId {
            return FuxVewId(parcel)
        }

        override fun newArray(size: Int): Array<FuxVewId?> {
            return arrayOfNulls(size)
        }
    }
}
