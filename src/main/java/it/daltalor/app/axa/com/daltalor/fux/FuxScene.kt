/*
 * Holds one scene, made of an optional button label, a skip-button flag and a growable list of
 * elements filled through addElement, and sends all three through an Android Parcel. The parcel
 * constructor must read the values in the same order that writeToParcel writes them: the label,
 * then the flag byte, then the list.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable

/**
 * Only buttonLabel and showSkipButton take part in equals, hashCode and copy. The parcel carries
 * elementList too, each element with its own class.
 */
data class FuxScene(val buttonLabel: String?, val showSkipButton:Boolean): Parcelable {

    val elementList = ArrayList<FuxElement>()


    /**
     * Any nonzero byte reads as true, so the 1 or 0 written for the flag comes back unchanged.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
        // The list fills only after the primary constructor has run, because elementList is a body
        // property that starts out empty.
        parcel.readList(elementList, FuxElement::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonLabel)
        parcel.writeByte(if (showSkipButton) 1 else 0)
        parcel.writeList(elementList)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun addElement(element: FuxElement) {
        elementList.add(element)
    }

    companion object CREATOR : Parcelable.Creator<FuxScene> {
        override fun createFromParcel(parcel: Parcel): FuxScene {
            return FuxScene(parcel)
        }

        override fun newArray(size: Int): Array<FuxScene?> {
            return arrayOfNulls(size)
        }
    }
}
