/*
 * Accepts a URI only when its lowercased host is in BaseDeepLinkHelper.acceptedHostnames and its
 * redirect_to query parameter is exactly "document".
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper

object DocumentHelper {

    const val REG51_DOCUMENT_TYPE = "Preventivo Contratto Base"

    fun isDocumentHelper(uri: Uri): Boolean {
        val host = uri.host?.lowercase()
        if (host in BaseDeepLinkHelper.acceptedHostnames) {
            if (uri.getQueryParameter("redirect_to")?.equals("document") == true) {
                return true
            }
        }
        return false
    }

}
