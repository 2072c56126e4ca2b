package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * [ComingSoonType] defines how to show the coming soon section
 *
 * @property SHOWTOTAL show coming soon section
 * @property SHOWPARTIAL hide coming soon section and add the coming soon modules
 * @property NOSHOW hide coming soon section and coming soon module cards
 */
enum class ComingSoonType(val value: String) : Parcelable {
    SHOWTOTAL("SHOWTOTAL"),
    SHOWPARTIAL("SHOWPARTIAL"),
    NOSHOW("NOSHOW");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the value string is written, so each value must equal its constant name.
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ComingSoonType> {
        /**
         * A null string reads back as NOSHOW; any other string not matching a constant name makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString() ?: "NOSHOW")
        override fun newArray(size: Int): Array<ComingSoonType?> = arrayOfNulls(size)
    }
}
