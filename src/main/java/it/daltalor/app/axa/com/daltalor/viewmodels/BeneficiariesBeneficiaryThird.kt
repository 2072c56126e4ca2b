/*
 * Carries one beneficiary or third-party record, with contact details and optional display labels,
 * through an Android Parcel. The secondary constructor reads fields in the same order that
 * writeToParcel writes them. CREATOR sends unparceling to that constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * Specifies Beneficiaries and Third parties.
 */
data class BeneficiariesBeneficiaryThird(
    val type: String?,
    val beneficiaryName: String?,
    val name: String?,
    val surname: String?,
    val beneficiaryContractId: String?,
    val address: String?,
    val email: String?,
    val phone: String?,
    val isBeneficiary: Boolean,
    val show: Boolean? = null,
    val typeDesc: String? = null,
    val typeDescWithPercentage: String? = null
) : Parcelable {
    /**
     * Each read must match writeToParcel's order field by field, because one field out of place
     * shifts every later read. Casting show to Boolean? lets a parceled null come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(beneficiaryName)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(beneficiaryContractId)
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(phone)
        // writeValue stores a type tag with the value, so show can be written as null.
        // isBeneficiary goes through the same call but is read back with a non-null cast.
        parcel.writeValue(isBeneficiary)
        parcel.writeValue(show)
        parcel.writeString(typeDesc)
        parcel.writeString(typeDescWithPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR for the platform to find it, and BeneficiariesThirds passes it in
     * to rebuild its lists.
     */
    companion object CREATOR : Parcelable.Creator<BeneficiariesBeneficiaryThird> {
        override fun createFromParcel(parcel: Parcel): BeneficiariesBeneficiaryThird {
            return BeneficiariesBeneficiaryThird(parcel)
        }

        override fun newArray(size: Int): Array<BeneficiariesBeneficiaryThird?> {
            return arrayOfNulls(size)
        }
    }
}
