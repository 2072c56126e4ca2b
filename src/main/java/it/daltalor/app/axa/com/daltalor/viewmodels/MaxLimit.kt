/*
 * A nullable limit record made Parcelable by hand. writeToParcel writes the six fields in order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class MaxLimit (var type:String?, var label: String?, var description:String?, var value: Double?, var unitCode:String?, var isAlert:Boolean?,) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean){
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeString(description)
        // writeValue tags the value with its type, and that tag lets a null Double or Boolean come
        // back as null.
        parcel.writeValue(value)
        parcel.writeString(unitCode)
        parcel.writeValue(isAlert)
    }

    /**
     * Android's parcel unmarshalling looks up this CREATOR to rebuild MaxLimit instances.
     */
    companion object CREATOR : Parcelable.Creator<MaxLimit> {
        override fun createFromParcel(parcel: Parcel): MaxLimit {
            return MaxLimit(parcel)
        }

        override fun newArray(size: Int): Array<MaxLimit?> {
            return arrayOfNulls(size)
        }
    }

}
