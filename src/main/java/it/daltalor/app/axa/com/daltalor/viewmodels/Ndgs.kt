/*
 * Holds nine flags and moves them across Android Parcels by hand. writeToParcel writes them in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Seven flags travel as single bytes, 1 or 0. The two nullable ones use
 * writeValue/readValue so that null survives the round trip.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Ndgs(
    val isAAI: Boolean,
    val isAMPS: Boolean,
    val isAMF: Boolean,
    val isMultiNdg: Boolean?,
    val isMonoNdg: Boolean?,
    val isOrganisation: Boolean,
    val isMultiCompany: Boolean,
    val isMonoAmps: Boolean,
    val isAAiOrg: Boolean
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because swapping one side shifts every
     * later field. Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isAAI) 1 else 0)
        parcel.writeByte(if (isAMPS) 1 else 0)
        parcel.writeByte(if (isAMF) 1 else 0)
        // writeValue tags the value with its type, so a null comes back as null instead of false.
        parcel.writeValue(isMultiNdg)
        parcel.writeValue(isMonoNdg)
        parcel.writeByte(if (isOrganisation) 1 else 0)
        parcel.writeByte(if (isMultiCompany) 1 else 0)
        parcel.writeByte(if (isMonoAmps) 1 else 0)
        parcel.writeByte(if (isAAiOrg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ndgs> {
        override fun createFromParcel(parcel: Parcel): Ndgs {
            return Ndgs(parcel)
        }

        override fun newArray(size: Int): Array<Ndgs?> {
            return arrayOfNulls(size)
        }
    }
}
