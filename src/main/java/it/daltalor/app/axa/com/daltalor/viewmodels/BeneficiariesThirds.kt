/*
 * Bundles two optional lists of BeneficiariesBeneficiaryThird, beneficiaries and thirds, into one
 * Parcelable. Each list is written as a typed list and rebuilt with that class's CREATOR.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds beneficiaries and thirds.
 */
data class BeneficiariesThirds(
    val beneficiaries: List<BeneficiariesBeneficiaryThird>?,
    val thirds: List<BeneficiariesBeneficiaryThird>?
) : Parcelable {
    /**
     * A list written as null is read back as null, so both fields keep their nullability.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BeneficiariesBeneficiaryThird.CREATOR),
        parcel.createTypedArrayList(BeneficiariesBeneficiaryThird.CREATOR)
    )

    /**
     * This order must match the constructor: beneficiaries first, then thirds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(beneficiaries)
        parcel.writeTypedList(thirds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeneficiariesThirds> {
        override fun createFromParcel(parcel: Parcel): BeneficiariesThirds {
            return BeneficiariesThirds(parcel)
        }

        override fun newArray(size: Int): Array<BeneficiariesThirds?> {
            return arrayOfNulls(size)
        }
    }
}
