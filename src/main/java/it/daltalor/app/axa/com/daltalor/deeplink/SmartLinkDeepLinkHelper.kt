/*
 * Detects smart-link deep links and acts on them. The URI is first passed to
 * BaseDeepLinkHelper.sendMarketingCloudInfo; then, for an authenticated profile only,
 * redirect_to=quotes navigates to a new PreventiviFragment with a horizontal slide.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment

@StabilityInferred(parameters = 0)
object SmartLinkDeepLinkHelper: BaseFragment() {
    private val TAG = "SmartLinkDeepLinkHelper"
    /**
     * This path is matched as a substring of the full URI string by isSmartLinkDeepLinkHelper.
     */
    private var sendMarketingCloudInfo = "/o/smart-link"

    fun executeMarketingCloudInfo(uri: Uri) {
        BaseDeepLinkHelper.sendMarketingCloudInfo(uri)

        val redirectTo = uri.getQueryParameter("redirect_to")

        // Reporting happens for every link, but navigation needs authentication, so a logged-out
        // quotes link triggers no navigation here.
        if (ProfileStore.getInstance().authentication) {
            if (redirectTo == "quotes") {
                // If the listener or its nav is null, the ?. chain skips navigation without an
                // error.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    PreventiviFragment.newInstance()
                )
            }
        }
    }

    fun isSmartLinkDeepLinkHelper(uri: Uri): Boolean {
        if (uri.toString().contains(sendMarketingCloudInfo)) {
            return true
        }
        return false
    }
}
