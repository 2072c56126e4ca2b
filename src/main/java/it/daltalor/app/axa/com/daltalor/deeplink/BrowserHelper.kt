package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper

import java.util.Locale

/**
 * Treats a non-empty URI as external when its host, lowercased with the root locale, is not in
 * BaseDeepLinkHelper.acceptedHostnames.
 */
object BrowserHelper {
    fun isExternalDeppLink(uri: Uri): Boolean {
        val host: String? = uri.host?.toLowerCase(Locale.ROOT)
        return !BaseDeepLinkHelper.acceptedHostnames.contains(host) && uri.toString().isNotEmpty()
    }
}
