/*
 * Classifies a payment-result deep link as a failed or successful renewal from its host and its
 * status and paymentType query parameters. Unlike the "new" checks, a missing paymentType also
 * counts, so any result link with status 400 or 200 and no type is treated as a renewal.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object RenewDeepLikHelper {
    fun isRenewFailed(uri: Uri): Boolean {
        if (uri.host?.contains("resultPayment") == true) {
            val status = uri.getQueryParameter("status")
            val paymentType = uri.getQueryParameter("paymentType")
            // Only the exact string "400" counts as a failure; a missing status or "500" returns
            // false.
            if (status != null && status == "400") {
                // A missing, empty or undefined payment type counts as a renewal
                if (paymentType == null
                    || paymentType == "renew" || paymentType == "undefined" || paymentType == "") {
                    return true
                }
            }
        }
        return false
    }

    fun isRenewSuccessfull(uri: Uri): Boolean {
        if (uri.host?.contains("resultPayment") == true) {
            val status = uri.getQueryParameter("status")
            val paymentType = uri.getQueryParameter("paymentType")
            // For example, status=200&paymentType=new returns false here, while the same link
            // without paymentType returns true.
            if (status != null && status == "200") {
                // A missing, empty or undefined payment type counts as a renewal
                if (paymentType == null
                    || paymentType == "renew" || paymentType == "undefined" || paymentType == "") {
                    return true
                }
            }
        }
        return false
    }
}
