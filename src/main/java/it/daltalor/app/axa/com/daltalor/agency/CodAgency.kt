package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CodAgency(@SerializedName("defaultValue") var defaultValue : String?,@SerializedName("text") var text : String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultValue)
        parcel.writeString(text)
    }

    /**
     * Reads defaultValue then text; swapping this order would silently exchange the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodAgency> {
        override fun createFromParcel(parcel: Parcel): CodAgency {
            return CodAgency(parcel)
        }

        override fun newArray(size: Int): Array<CodAgency?> {
            return arrayOfNulls(size)
        }
    }
}
