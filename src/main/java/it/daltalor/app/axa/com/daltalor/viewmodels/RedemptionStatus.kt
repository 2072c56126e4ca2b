/*
 * Lists the redemption workflow states, each pairing a two-letter code with a string resource id
 * for its display title, and lets a state be parcelled by that code. fromValue maps a code back to
 * its constant, and createFromParcel uses it so that the write and read sides agree.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

import it.daltalor.app.axa.com.daltalor.R

/**
 * label is an R.string resource id, not the title text itself.
 */
enum class RedemptionStatus(val value: String, val label: Int) : Parcelable {
    TAKING_CHARGE
        ("TC", R.string.label_policy_redemption_history_state_taking_charge_title),
    GETTING_EVALUATED
        ("GE", R.string.label_policy_redemption_history_getting_evaluation_title),
    APPROVED("AP",
            R.string.label_policy_redemption_history_state_approved_title),
    NOT_APPROVED("NA",
            R.string.label_policy_redemption_history_state_not_approved_title),
    GETTING_PAID("GP",
            R.string.label_policy_redemption_history_state_getting_payed_title),
    PAYMENT_OK
        ("PO", R.string.label_policy_redemption_history_state_payment_ok_title),
    PAYMENT_KO("PK",
            R.string.label_policy_redemption_history_state_payment_ko_title);


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<RedemptionStatus> {
        override fun createFromParcel(parcel: Parcel): RedemptionStatus? {
            // writeToParcel stores the code value, not the enum name
            return parcel.readString()?.let { fromValue(it) }
        }

        override fun newArray(size: Int): Array<RedemptionStatus?> {
            return arrayOfNulls(size)
        }

        /**
         * Scans the constants in declaration order and returns the first whose code matches. For
         * example, "NA" gives NOT_APPROVED. A null or unmatched code gives null instead of
         * throwing.
         */
        fun fromValue(searchedValue: String?): RedemptionStatus? {
            return if (searchedValue == null) null
            else {
                RedemptionStatus.values().forEach { if (it.value == searchedValue) return it }
                null
            }
        }

    }
}
