package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description(@SerializedName("type") var type : String?,@SerializedName("index") var index: Int,@SerializedName("label") var label : String?,@SerializedName("mandatory") var mandatory : Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(index)
        parcel.writeString(label)
        // The flag is stored as a byte, 1 for true and 0 for false.
        parcel.writeByte(if (mandatory) 1 else 0)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
