package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper

import java.util.Locale

/**
 * Recognises a claim-detail deep link. The lowercased host must be in
 * BaseDeepLinkHelper.acceptedHostnames, redirect_to must equal exactly "claims", and a claimId
 * query parameter must be present, even if it is empty.
 */
object ClaimDetailHelper {
    fun isMyClaimsDetailHelper(uri: Uri): Boolean {
        val host: String? = uri.host?.toLowerCase(Locale.ROOT)
        if (BaseDeepLinkHelper.acceptedHostnames.contains(host)) {
            val landingPage: String? = uri.getQueryParameter("redirect_to")
            val claimId: String? = uri.getQueryParameter("claimId")
            return landingPage?.equals("claims") == true && claimId != null
        }
        return false
    }
}
