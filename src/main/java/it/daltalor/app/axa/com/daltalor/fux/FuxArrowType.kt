/*
 * Lists five arrow kinds, each with an integer code that is written to a Parcel. CREATOR turns a
 * code read back into a constant by indexing values(). getDrawable maps each code to an arrow
 * drawable.
 */
package it.daltalor.app.axa.com.daltalor.fux

import android.os.Parcel
import android.os.Parcelable
import it.daltalor.app.axa.com.daltalor.R

enum class FuxArrowType(): Parcelable {
    TOP {
        override fun toInt()  = 0
    },
    LEFT{
        override fun toInt() = 1
    },
    RIGHT{
        override fun toInt() = 2
    },
    BOTTOM{
        override fun toInt() = 3
    },
    BOTTOM_BIG{
        override fun toInt() = 4
    };

    /**
     * Each code equals the constant's position (TOP 0 up to BOTTOM_BIG 4), and createFromParcel
     * relies on this. Reordering constants or changing a code would make the constant read back
     * differ from the one written.
     */
    abstract fun toInt():Int

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.toInt())
    }

    override fun describeContents()=0

    fun getDrawable(): Int{
        // Codes and step numbers differ: LEFT (1) gets step_1, TOP (0) gets step_2; BOTTOM_BIG (4)
        // falls to else.
        return when (toInt()){
            0 -> R.drawable.ic_fux_arrow_step_2
            1 -> R.drawable.ic_fux_arrow_step_1
            2 -> R.drawable.ic_fux_arrow_step_3
            3 -> R.drawable.ic_fux_arrow_step_4
            else -> R.drawable.ic_fux_arrow_step_5
        }
    }

    companion object CREATOR : Parcelable.Creator<FuxArrowType> {
        override fun createFromParcel(parcel: Parcel): FuxArrowType {
            // Reads the code written by writeToParcel; a value outside 0..4 throws
            // ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<FuxArrowType?> {
            return arrayOfNulls(size)
        }
    }
}
