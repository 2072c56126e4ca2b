/*
 * Maps a resolved deep link type to navigation in MainActivity. For MYCLAIMSHELPER it reports the
 * link URI to marketing cloud, opens the claims list, selects the claims tab, and may then open
 * one claim's status.
 */
package it.daltalor.app.axa.com.daltalor

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum

class OnCreateDeepLinkAction(val deeplinkUri: Uri, val activity: MainActivity) : (DeepLinkEnum?) -> Unit {

  override operator fun invoke(deepLinkType: DeepLinkEnum?) {
    // A null type, or any other type, reaches the empty else branch and does nothing.
    when (deepLinkType) {
      DeepLinkEnum.MYCLAIMSHELPER -> {
        BaseDeepLinkHelper.sendMarketingCloudInfo(
            deeplinkUri.toString()
        )

        activity.navigator.goToImmediate(
            MyClaimsFragment.newInstance()
        )

        activity.selectClaimsTab()

        // The claim status is pushed over the list; for example, claimId=123 opens claim "123",
        // and a missing or empty claimId stops at the list.
        deeplinkUri.getQueryParameter("claimId")?.let { claimId ->
          if (claimId.isNotEmpty()) activity.navigator.goToImmediate(ClaimStatus.newInstance(claimId, null, false))
        }
      }

      else -> {}
    }
  }
}
