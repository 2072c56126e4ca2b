/*
 * A FuxElement that carries an optional FuxViewKey and an element id through a Parcel.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable

data class FuxCustomView(val fuxViewKey: FuxViewKey?, val elementId: Int) : FuxElement() {
    /**
     * Reads in the order writeToParcel writes: the key first, then the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FuxViewKey::class.java.classLoader),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base write is empty, so the parcel holds only the two fields that the secondary
        // constructor reads back.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(fuxViewKey, flags)
        parcel.writeInt(elementId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuxCustomView> {
        override fun createFromParcel(parcel: Parcel): FuxCustomView {
            return FuxCustomView(
                parcel
            )
        }

        override fun newArray(size: Int): Array<FuxCustomView?> {
            return arrayOfNulls(size)
        }
    }
}
