/*
 * Decides whether a deep link opens a policy detail: the host, lowercased with the root locale,
 * must be in BaseDeepLinkHelper.acceptedHostnames, and the publicId query parameter must be
 * present and non-empty.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import java.util.Locale

@StabilityInferred(parameters = 0)
object PolicyDetailHelper {
    fun isPolicyDetailHelper(uri: Uri): Boolean {
        if (BaseDeepLinkHelper.acceptedHostnames.contains(uri.host?.lowercase(Locale.ROOT))) {
            val publicId = uri.getQueryParameter("publicId")
            if (publicId != null && publicId != "") {
                return true
            }
        }
        return false
    }
}
