/*
 * Recognises deep links that ask to open claims: the lowercased host must be in the accepted list
 * and the redirect_to query value must be exactly "claims". handleMyClaims runs this test on an
 * incoming intent, clears the activity's intent on a match and forwards the link text.
 * isMyClaimsHelper applies the same test to a bare Uri.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import java.util.Locale

object MyClaimsHelper: BaseFragment() {
    private var listener: OnFragmentInteractionListener? = null

    private fun extractData(intent: Intent?): Boolean {

        // A null intent, data or host makes the left side null, which is not in the accepted list,
        // so the result is false.
        if (intent?.data?.host?.lowercase(Locale.ROOT) in BaseDeepLinkHelper.acceptedHostnames) {
            val query = intent?.data?.getQueryParameter("redirect_to")
            if (query == "claims") {
                return true
            }
        }

        return false
    }

    fun handleMyClaims(activity: Activity, intent: Intent?): Boolean {
        if (extractData(intent)) {
            // Done only on a match; the local intent parameter still holds the link used on the
            // next line.
            activity.intent = null
            BaseDeepLinkHelper.sendMarketingCloudInfo(intent?.data?.toString())
            return true
        }
        return false
    }

    fun isMyClaimsHelper(uri: Uri): Boolean {
        if (uri.host?.lowercase(Locale.ROOT) in BaseDeepLinkHelper.acceptedHostnames) {
            val query = uri.getQueryParameter("redirect_to")
            if (query == "claims") {
                return true
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context without this interface throws rather than leaving listener null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    const val TAG = "MyClaimsHelper"
}
