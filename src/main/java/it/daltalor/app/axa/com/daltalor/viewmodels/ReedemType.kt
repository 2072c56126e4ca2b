/*
 * Enumerates the redemption types, and each one is parcelled as a code string equal to its own
 * name.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

enum class ReedemType (val value: String) : Parcelable {
    RT("RT"),
    PT("PT"),
    NR("NR");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ReedemType> {
        override fun createFromParcel(parcel: Parcel): ReedemType {
            // valueOf can read the written code only because each code equals its constant's name.
            // A null string falls back to NR.
            return ReedemType.valueOf(parcel.readString() ?: "NR")
        }

        override fun newArray(size: Int): Array<ReedemType?> {
            return arrayOfNulls(size)
        }


    }
}
