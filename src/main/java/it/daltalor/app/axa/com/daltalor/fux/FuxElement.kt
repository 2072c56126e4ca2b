/*
 * Base Parcelable for the fux elements; it has no state, so it writes nothing and its Parcel
 * constructor reads nothing.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable

open class FuxElement(): Parcelable{
    constructor(parcel: Parcel) : this()

    override fun describeContents()=0

    /**
     * Subclasses call this first, and since it is empty it adds no bytes before their fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<FuxElement> {
        override fun createFromParcel(parcel: Parcel): FuxElement {
            return FuxElement(
                parcel
            )
        }

        override fun newArray(size: Int): Array<FuxElement?> {
            return arrayOfNulls(size)
        }
    }
}
