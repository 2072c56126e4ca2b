/*
 * Carries four nullable strings and a nested IndirizzoNodo through a hand-written Parcelable
 * implementation. writeToParcel emits fields in a fixed order, and CREATOR rebuilds an instance
 * through the secondary constructor, which reads them back in that order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class SubAgent(
    val sRagioneSocialeNominativo_Intestatario: String?,
    val baLogoImmagine_Nodo: String?,
    val sEmail_Intestatario: String?,
    val sTelefono_Intestatario: String?,
    val indirizzo_Nodo: IndirizzoNodo?
): Parcelable {

    /**
     * Reads must match writeToParcel's order exactly, or values land in the wrong fields. The
     * class loader is needed to rebuild the nested Parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(IndirizzoNodo::class.java.classLoader)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(sRagioneSocialeNominativo_Intestatario)
        writeString(baLogoImmagine_Nodo)
        writeString(sEmail_Intestatario)
        writeString(sTelefono_Intestatario)
        writeParcelable(indirizzo_Nodo, flags)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubAgent> {
        override fun createFromParcel(parcel: Parcel): SubAgent {
            return SubAgent(parcel)
        }

        override fun newArray(size: Int): Array<SubAgent?> {
            return arrayOfNulls(size)
        }
    }

}
