/*
 * Holds one renewal offer's fields, parcelled by the Parcelize plugin, and gates payment retries
 * on the recorded attempt time.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.type.RenewOptionType

@Parcelize
data class RenewOption(
    val titleId: String?,
    val subTypeLoad: String?,
    val amount: String?,
    val amountValue: Double,
    val effectiveDate: String?,
    val expirationDate: String?,
    val previousAmount: String?,
    val type: RenewOptionType?,
    val fractionationCode: String?,
    val policyExpiringDays: Int?,
    val isSpecialPrice: Boolean,
    val attemptedPaymentDate: Date?,
    val description: String?,
    val kilometers: Double?,
    val isVisible: Boolean,
    val adjustmentAmount: String?
) : Parcelable {

    /**
     * Waits one second on a new thread, then runs the lambda on that same thread when retryPayment
     * allows it.
     */
    fun onRetryPayment( labmbda: () -> Unit) {
        Thread {
            Thread.sleep(1000)
            if (retryPayment()) labmbda.invoke()
            else Thread.currentThread().interrupt()
        }.start()
    }

    /**
     * True if no attempt is recorded or its time is not in the future.
     */
    fun retryPayment() = attemptedPaymentDate?.after(Date())?.not() ?: true
}
