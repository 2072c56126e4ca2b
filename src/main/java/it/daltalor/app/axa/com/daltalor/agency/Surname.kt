/*
 * Describes one form field, with its type, position, label and whether it is required, read from
 * JSON through the Gson names and passed between Android components as a Parcel. The parcel is
 * written and read in the same field order, and the boolean travels as a single byte.
 */
package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Surname(
    @SerializedName("type")
    var type: String?,
    @SerializedName("index")
    var index: Int,
    @SerializedName("label")
    var label: String?,
    @SerializedName("mandatory")
    var mandatory: Boolean
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names; any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(index)
        parcel.writeString(label)
        // Stored as a byte, 1 for true and 0 for false, because the constructor reads it back with
        // readByte.
        parcel.writeByte(if (mandatory) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the object named CREATOR to rebuild Surname instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Surname> {
        override fun createFromParcel(parcel: Parcel): Surname {
            return Surname(parcel)
        }

        override fun newArray(size: Int): Array<Surname?> {
            return arrayOfNulls(size)
        }
    }
}
