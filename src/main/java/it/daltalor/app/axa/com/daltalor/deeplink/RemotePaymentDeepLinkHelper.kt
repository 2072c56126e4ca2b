/*
 * Flags a remote-payment deep link with a plain substring test on the whole URI string.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.BaseFragment

@StabilityInferred(parameters = 0)
object RemotePaymentDeepLinkHelper : BaseFragment() {
    private val TAG = "RemotePaymentDLH"

    fun isRemotePaymentDeepLinkHelper(uri: Uri): Boolean {
        // The match can fall anywhere in the URI, including the query, so "?next=/p/rpx" also
        // matches.
        if (uri.toString().contains("/p/rp")) {
            return true
        }
        return false
    }
}
