/*
 * Holds a phone entry's type, international full number and local number as nullable strings,
 * written to and read from a Parcel by hand.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PhoneContacts(val phoneType: String?,
                         val internationalFullNumber: String?,
                         val localNumber: String?): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; swapping either side would
     * mix up the fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
             source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phoneType)
        writeString(internationalFullNumber)
        writeString(localNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PhoneContacts> {
        override fun createFromParcel(source: Parcel): PhoneContacts = PhoneContacts(source)
        override fun newArray(size: Int): Array<PhoneContacts?> = arrayOfNulls(size)
    }
}
