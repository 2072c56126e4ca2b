/*
 * Recognises profile links in two forms: the lowercased host must be in
 * BaseDeepLinkHelper.acceptedHostnames and redirect_to must equal "profile". handleMyProfile tests
 * the Intent's data. On a match it sends the URI string via sendMarketingCloudInfo and sets
 * activity.intent to null before returning true. isMyProfileHelper applies the same test to a Uri
 * without side effects.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper

object MyProfileHelper : BaseFragment() {
    const val TAG = "MyProfileHelper"

    private fun extractData(
        intent: Intent?
    ): Boolean {
        "data ${intent?.data}"
        val data = intent?.data
        data?.apply {
            if (BaseDeepLinkHelper.acceptedHostnames.contains(host?.lowercase())) {
                // A missing parameter yields null, and null == true is false, so the link is
                // rejected.
                if (getQueryParameter("redirect_to")?.equals("profile") == true) {
                    return true
                }
            }
        }
        return false
    }

    fun handleMyProfile(activity: Activity, intent: Intent?): Boolean {
        return if (extractData(intent)) {
            BaseDeepLinkHelper.sendMarketingCloudInfo(intent?.data?.toString())
            activity.intent = null
            true
        } else {
            false
        }
    }

    fun isMyProfileHelper(uri: Uri): Boolean {
        val host = uri.host?.lowercase()
        if (host in BaseDeepLinkHelper.acceptedHostnames) {
            if (uri.getQueryParameter("redirect_to")?.equals("profile") == true) {
                return true
            }
        }
        return false
    }

}
