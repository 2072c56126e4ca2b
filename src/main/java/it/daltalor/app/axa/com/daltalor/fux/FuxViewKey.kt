/*
 * Lists view keys and gives each constant its own integer through toInt. Each key goes through a
 * parcel as its ordinal, not as that integer.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable

enum class FuxViewKey : Parcelable {

    SOVRALANDING_RECICLER_KEY {
        override fun toInt(): Int {
            // The value 100 is separate from this constant's ordinal 0, so toInt and the parcelled
            // value are not the same.
            return 100
        }
    };

    abstract fun toInt(): Int

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // read back by CREATOR as an index into values()
        parcel.writeInt(ordinal)
    }

    companion object CREATOR : Parcelable.Creator<FuxViewKey> {
        override fun createFromParcel(parcel: Parcel): FuxViewKey {
            // If constants are added or reordered, the ordinals shift, and an index outside
            // values() throws.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<FuxViewKey?> {
            return arrayOfNulls(size)
        }
    }
}
