/*
 * Parcelable holder of four profile flags. A reminder is due when any one flag is true; for
 * example, only mobilePhoneMissing = true already makes shouldShowReminder return true.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileCompleteness(
    val mobilePhoneMissing: Boolean,
    val remoteCommunicationNAorNo: Boolean,
    val consensoProfilazione: Boolean,
    val allConsentsAreNAorNo: Boolean
) : Parcelable {

    fun shouldShowReminder(): Boolean =
        listOf(
            mobilePhoneMissing,
            remoteCommunicationNAorNo,
            allConsentsAreNAorNo,
            consensoProfilazione
        ).any { it }
}
