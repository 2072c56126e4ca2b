/*
 * Detects video consultation links by checking whether the URI path contains an identifier read
 * through getRemoteString from R.string.id_service_videoconsultomedico. handleMyDoctor works on
 * the launching Intent. On a match it marks the video call as opened in ProfileStore, sets
 * isVideoConsulto on the activity, starts Universal with the URI and sends marketing info.
 * isMyDoctorHelper applies the same path test to a bare Uri for DeepLinkHelper and has no side
 * effects.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.lanmezo.universal.Universal

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

object MyDoctorHelper : BaseFragment() {
    const val TAG = "MyDoctorHelper"

    // The video consultation link is recognised by a remotely configured path fragment
    private fun isMyDoctorUri(
        activity: Activity,
        intent: Intent?
    ) = activity.resources.getRemoteString(R.string.id_service_videoconsultomedico).let { id ->
        intent?.data?.path.let {
            "data $it, $id"
            // A null path, or an intent without data, gives false.
            it?.contains(id) ?: false
        }
    }

    fun handleMyDoctor(activity: MainActivity, intent: Intent? = null): Boolean {
        if (isMyDoctorUri(activity, intent)) {
            try {
                intent?.data?.let { uri ->
                    ProfileStore.instance.setOpenedVideocall(true)
                    activity.isVideoConsulto = true
                    Universal.start(uri)
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                }
            } catch (e: Exception) {
            }
            // Runs even when the try block threw, so a matching link still returns true and later
            // reads of activity.intent see null.
            activity.intent = null
            return true
        }
        return false
    }

    fun isMyDoctorHelper(uri: Uri): Boolean {
        // When context is null, id stays null and the method returns false, whatever the URI.
        val id = context?.resources?.getRemoteString(R.string.id_service_videoconsultomedico)
        if (id?.let { uri.path?.contains(it) } == true) {
            return true
        }
        return false
    }
}
