/*
 * Lists the period choices as a parcelable enum whose parcel form is its value string.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

enum class PeriodMdr(val value: String?): Parcelable {

    FROM_START(value="FROM_START"),
    ONE_YEAR(value="ONE_YEAR"),
    SIX_MONTHS(value="SIX_MONTHS"),
    YEAR_TO_DATE(value="YEAR_TO_DATE");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PeriodMdr> {
        override fun createFromParcel(parcel: Parcel): PeriodMdr {
            // valueOf matches by constant name, which works because each value equals its name; a
            // null string falls back to SIX_MONTHS.
            return valueOf(parcel.readString() ?: "SIX_MONTHS")
        }

        override fun newArray(size: Int): Array<PeriodMdr?> {
            return arrayOfNulls(size)
        }
    }

}
