/*
 * Warranty holds one coverage record that can be written to a Parcel and rebuilt from it.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and the companion
 * CREATOR rebuilds an instance through that constructor. The id drives two lookups: a description
 * from the string resource named COD_ plus the id, and an icon from a fixed table.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

data class Warranty(
    val id: String?,
    val warrantyName: String?,
    val haveRestriction: Boolean,
    val categoryName: String?,
    val beneficiaries: List<String>?,
    val restrictionsByRestrictionCodeList: List<RestrictionsByRestrictionCode>?,
    val maxLimit: List<MaxLimit>?,
    val residualLimit: List<ResidualLimit>?,
    val restrictions: List<Restriction>? = null,
    val bondAsset: BondAsset? = null,
    val maximumConfirmedAmount : DiscountAmount? = null,
    val singleCoveragePremiumValue: Double?,
) : Parcelable {
    //id della risorsa string con il nome dato, 0 se il nome manca
    private fun getStringResourceByName(code: String?, context: Context): Int {
        // getIdentifier returns 0 when no string resource has that name, so 0 covers both a null
        // code and an unknown name.
        return code?.let { context.resources.getIdentifier(it, "string", context.packageName) } ?: 0
    }

    //descrizione ricavata dalla risorsa "COD_<id>"
    fun getDescriptionByCode(context: Context): String? {
        // For id "NPFUR" the lookup name is "COD_NPFUR"; a missing resource yields null instead of
        // a text.
        val stringResourceByName = this.getStringResourceByName("COD_$id", context)
        return if (stringResourceByName != 0) {
            context.resources.getRemoteString(stringResourceByName)
        } else {
            null
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding or moving a field
     * needs the same change in both places, or later values are read from the wrong bytes. The
     * cast is unchecked because readArrayList returns an untyped list, and any element that is not
     * a Restriction becomes null through as?.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(RestrictionsByRestrictionCode.CREATOR),
        parcel.createTypedArrayList(MaxLimit.CREATOR),
        parcel.createTypedArrayList(ResidualLimit.CREATOR),
        parcel.readArrayList(Restriction::class.java.classLoader)?.toList()?.map { it as? Restriction } as List<Restriction>?,
        parcel.readParcelable(BondAsset::class.java.classLoader),
        parcel.readParcelable(DiscountAmount::class.java.classLoader),
        parcel.readDouble()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(warrantyName)
        // The boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (haveRestriction) 1 else 0)
        parcel.writeString(categoryName)
        parcel.writeStringList(beneficiaries)
        parcel.writeTypedList(restrictionsByRestrictionCodeList)
        parcel.writeTypedList(maxLimit)
        parcel.writeTypedList(residualLimit)
        parcel.writeList(restrictions)
        parcel.writeParcelable(bondAsset, flags)
        parcel.writeParcelable(maximumConfirmedAmount, flags)
        // writeDouble needs a non-null value, so a null premium is written as -1.0 and the reader
        // gets -1.0, not null.
        parcel.writeDouble(singleCoveragePremiumValue ?:  -1.0)

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getImageDrawable(): Int {
        // A null id and any unlisted id fall back to the generic icon, and some ids share one
        // icon, such as DRIVE_TUTOR and DRIVE_TUTOR_BASE.
        return when (this.id) {
            null -> R.drawable.ic_generica
            "NPRCAP" -> R.drawable.ic_rca_plus
            "NPASS_BASE" -> R.drawable.ic_assistenza
            "NPASS_PLUS" -> R.drawable.ic_assistenza_plus
            "DRIVE_TUTOR" -> R.drawable.ic_telematica
            "DRIVE_TUTOR_BASE" -> R.drawable.ic_telematica
            "DRIVE_TUTOR_PLUS" -> R.drawable.ic_telematica_plus
            "NPASS" -> R.drawable.ic_assistenza
            "NPATV" -> R.drawable.ic_atti_vandalici
            "NPCRI", "NPCRI_BASE" -> R.drawable.ic_cristalli
            "NPEVN" -> R.drawable.ic_eventi_naturali
            "NPFUR" -> R.drawable.ic_furto
            "NPINC" -> R.drawable.ic_incendio
            "NPINF" -> R.drawable.ic_infortuni
            "NPKAS" -> R.drawable.ic_kasko
            "NPMCO" -> R.drawable.ic_mini_collisione
            "NPRCA" -> R.drawable.ic_rca
            "NPRCP" -> R.drawable.ic_rc_vita_privata
            "NPTUT" -> R.drawable.ic_tutela_legale
            "NPURT" -> R.drawable.ic_animali
            "NPVNA" -> R.drawable.ic_danni_da_veicoli
            "NPCRI_PLUS" -> R.drawable.ic_cristalli_plus
            else -> R.drawable.ic_generica
        }
    }

    /**
     * Android rebuilds a parcelable through a static field named CREATOR, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<Warranty> {
        override fun createFromParcel(parcel: Parcel): Warranty {
            return Warranty(parcel)
        }

        override fun newArray(size: Int): Array<Warranty?> {
            // The array starts filled with null, and the caller fills it.
            return arrayOfNulls(size)
        }
    }

}
