/*
 * Flags monthly payment links with a plain substring test: any URI whose full string contains
 * "/p/mp", even in its query, matches.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.BaseFragment

object MonthlyPaymentDeepLinkHelper : BaseFragment() {

    private const val TAG = "MonthlyPaymentDeepLinkHelper"

    fun isMonthlyPaymentDeepLinkHelper(uri: Uri): Boolean {
        if (uri.toString().contains("/p/mp")) {
            return true
        }
        return false
    }
}
