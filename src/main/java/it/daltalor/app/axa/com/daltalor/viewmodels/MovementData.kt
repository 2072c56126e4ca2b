/*
 * Carries one movement's type, gross and net amounts, dates and status across an Android Parcel.
 * writeToParcel writes the ten fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both lists must change together.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MovementData(
    val typeName : String?,
    val typeCode : String?,
    val grossAmount : Double?,
    val fmtGrossAmount : String?,
    val fmtNetAmount : String?,
    val netAmount : Double?,
    val initDate : String?,
    val fmtValueDate : String?,
    val valueDate : Date?,
    val statusName : String?
) : Parcelable {

    /**
     * The Doubles and the date are read with readValue, which reads a type tag first so that null
     * survives; a Long is turned back into a Date, so 1000 becomes a Date one second after the
     * epoch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeString(typeCode)
        // writeValue tags the boxed Double, so a null amount comes back as null rather than 0.0.
        parcel.writeValue(grossAmount)
        parcel.writeString(fmtGrossAmount)
        parcel.writeString(fmtNetAmount)
        parcel.writeValue(netAmount)
        parcel.writeString(initDate)
        parcel.writeString(fmtValueDate)
        // A missing date is written as a tagged null and read back as null
        parcel.writeValue(valueDate?.time)
        parcel.writeString(statusName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovementData> {
        override fun createFromParcel(parcel: Parcel): MovementData {
            return MovementData(parcel)
        }

        override fun newArray(size: Int): Array<MovementData?> {
            return arrayOfNulls(size)
        }
    }
}
