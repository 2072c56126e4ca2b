/*
 * Recognises a deep link that should open quotes: the host, lowercased with the root locale, must
 * be in BaseDeepLinkHelper.acceptedHostnames.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import java.util.Locale

@StabilityInferred(parameters = 0)
object QuotesHelper {
    fun isQuotesHelper(uri: Uri): Boolean {
        if (BaseDeepLinkHelper.acceptedHostnames.contains(uri.host?.lowercase(Locale.ROOT))) {
            val redirectTo = uri.getQueryParameter("redirect_to")
            // The comparison is case-sensitive, so redirect_to=Quotes returns false.
            if (redirectTo != null && redirectTo == "quotes") {
                return true
            }
        }
        return false
    }
}
