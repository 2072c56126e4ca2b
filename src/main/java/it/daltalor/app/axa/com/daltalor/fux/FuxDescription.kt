/*
 * A FuxElement that holds an optional arrow type, an optional text and four integers. It writes
 * them to a Parcel in a fixed order, and its Parcel constructor reads them back in that same
 * order.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable

/**
 * Only type and description must be given; descriptionWidth defaults to -1 and the three ids
 * default to 0.
 */
data class FuxDescription(
    val type: FuxArrowType?,
    val description: String?,
    val descriptionWidth: Int = -1,
    val arrowId: Int = 0,
    val descriptionId: Int = 0,
    val targetId: Int = 0
) : FuxElement() {
    /**
     * Order must match writeToParcel: type, text, width, then the arrow, description and target
     * ids; swapping two int writes would silently swap their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FuxArrowType::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeParcelable stores the class name and then FuxArrowType's own code, which the
        // Creator reads back.
        parcel.writeParcelable(type, flags)
        parcel.writeString(description)
        parcel.writeInt(descriptionWidth)
        parcel.writeInt(arrowId)
        parcel.writeInt(descriptionId)
        parcel.writeInt(targetId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuxDescription> {
        override fun createFromParcel(parcel: Parcel): FuxDescription {
            return FuxDescription(
                parcel
            )
        }

        override fun newArray(size: Int): Array<FuxDescription?> {
            return arrayOfNulls(size)
        }
    }
}
