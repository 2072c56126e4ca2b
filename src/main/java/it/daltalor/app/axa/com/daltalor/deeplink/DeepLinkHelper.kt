/*
 * Turns an incoming URI into DeepLinkEnum values by asking each link helper in a fixed order
 * whether the URI is one of its links, and passes every match to actionCallback. The checks are
 * separate ifs, not an else chain, so one URI can fire several callbacks in the order written, and
 * a URI no helper accepts fires none.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum.*

import unnamed.MyClaimsHelper

object DeepLinkHelper : BaseFragment() {

    /**
     * Example: a URI on an accepted host with redirect_to=document passes both MyDocumentsHelper
     * and DocumentHelper, whose tests are identical, so the callback gets MYDOCUMENTS and then
     * DOCUMENTHELPER.
     */
    fun executeAction(uri: Uri, actionCallback: (DeepLinkEnum) -> Unit) {
        if (SmartLinkDeepLinkHelper.isSmartLinkDeepLinkHelper(uri)) {
            // The smart link info is forwarded before the callback runs, so it has been sent by
            // the time the caller reacts.
            SmartLinkDeepLinkHelper.executeMarketingCloudInfo(uri)
            actionCallback(SMARTLINKDEEPLINKHELPER_TAG)
        }
        if (MyDoctorHelper.isMyDoctorHelper(uri)) {
            actionCallback(MYDOCTORHELPER)
        }
        if (MyTowTrackingHelper.isMyTowTrackingHelper(uri)) {
            actionCallback(TOWTRACKINGHELPER)
        }
        if (MyDocumentsHelper.isMyDocumentsHelper(uri)) {
            actionCallback(MYDOCUMENTS)
        }
        if (MyProfileHelper.isMyProfileHelper(uri)) {
            actionCallback(MYPROFILEHELPER)
        }
        if (ClaimDetailHelper.isMyClaimsDetailHelper(uri)) {
            actionCallback(MYCLAIMDETAILHELPER)
        }
        if (MyClaimsHelper.isMyClaimsHelper(uri)) {
            actionCallback(MYCLAIMSHELPER)
        }
        if (MonthlyPaymentDeepLinkHelper.isMonthlyPaymentDeepLinkHelper(uri)) {
            actionCallback(MONTHLYPAYMENTDEEPLINKHELPER)
        }
        if (RemotePaymentDeepLinkHelper.isRemotePaymentDeepLinkHelper(uri)) {
            actionCallback(REMOTEPAYMENTDEEPLINKHELPER)
        }
        if (DocumentHelper.isDocumentHelper(uri)) {
            actionCallback(DOCUMENTHELPER)
        }
        if (QuotesHelper.isQuotesHelper(uri)) {
            actionCallback(QUOTESHELPER)
        }
        if (PolicyDetailHelper.isPolicyDetailHelper(uri)) {
            actionCallback(POLICYDETAILHELPER)
        }
        if (NewDeepLinkHelper.isNewSuccessfull(uri)) {
            actionCallback(NEWSUCCESSHELPER)
        }
        if (NewDeepLinkHelper.isNewFailed(uri)) {
            actionCallback(NEWFAILEDHELPER)
        }
        if (RenewDeepLikHelper.isRenewSuccessfull(uri)) {
            actionCallback(RENEWSUCCESSHELPER)
        }
        if (RenewDeepLikHelper.isRenewFailed(uri)) {
            actionCallback(RENEWFAILEDHELPER)
        }
        if (BrowserHelper.isExternalDeppLink(uri)) {
            actionCallback(BROWSERHELPER)
        }
        // HealthHelper does not check the host, so a health redirect from any host matches.
        if (HealthHelper.isHealthRedirect(uri)) {
            actionCallback(HEALTHHELPER)
        }
    }
}
