/*
 * Classifies a payment-result deep link as a failed or successful payment of type "new" by reading
 * its host and query parameters. Both checks are stateless and independent, so either can be
 * called first.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object NewDeepLinkHelper {
    fun isNewFailed(uri: Uri): Boolean {
        // The host only needs to contain "resultPayment", and a null host gives false.
        if (uri.host?.contains("resultPayment") == true) {
            val status = uri.getQueryParameter("status")
            val paymentType = uri.getQueryParameter("paymentType")
            // Only status exactly "400" with paymentType exactly "new" counts, so
            // status=400&paymentType=renew returns false.
            if (status != null && status == "400") {
                if (paymentType != null && paymentType == "new") {
                    return true
                }
            }
        }
        return false
    }

    fun isNewSuccessfull(uri: Uri): Boolean {
        if (uri.host?.contains("resultPayment") == true) {
            val status = uri.getQueryParameter("status")
            val paymentType = uri.getQueryParameter("paymentType")
            if (status != null && status == "200") {
                if (paymentType != null && paymentType == "new") {
                    return true
                }
            }
        }
        return false
    }
}
