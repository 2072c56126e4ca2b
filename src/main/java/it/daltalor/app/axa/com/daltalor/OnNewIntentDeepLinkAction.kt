/*
 * Runs the same MYCLAIMSHELPER steps as OnCreateDeepLinkAction for a link delivered to the running
 * MainActivity. It reports the URI, opens the claims list, selects the claims tab, and opens one
 * claim's status when the link names one.
 */
package it.daltalor.app.axa.com.daltalor

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum

class OnNewIntentDeepLinkAction(val deeplinkUri: Uri, val activity: MainActivity): (DeepLinkEnum?) -> Unit {

  override operator fun invoke(deepLinkType: DeepLinkEnum?) {
    // Only MYCLAIMSHELPER is handled; null and other types are ignored.
    when (deepLinkType) {
      DeepLinkEnum.MYCLAIMSHELPER -> {
        BaseDeepLinkHelper.sendMarketingCloudInfo(
          deeplinkUri.toString()
        )

        activity.navigator.goToImmediate(
          MyClaimsFragment.newInstance()
        )

        activity.selectClaimsTab()

        // This runs after the list is shown so the status screen lands on top; "claimId=" or no
        // claimId leaves just the list.
        deeplinkUri.getQueryParameter("claimId")?.let { claimId ->
          if (claimId.isNotEmpty()) activity.navigator.goToImmediate(ClaimStatus.newInstance(claimId, null, false))
        }
      }

      else -> {}
    }
  }
}
