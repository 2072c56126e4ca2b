/*
 * Chooses a browser package that offers the custom tabs service, and turns payment-result deep
 * links into RenewsResultFragment screens. getPackageNameToUse finds the apps that handle VIEW
 * intents, keeps those that also resolve the custom tabs connection service, and caches the first
 * match from a fixed preference order in sPackageNameToUse. handlePaymentResult sends an intent's
 * URI through openFragmentByUri, which reads query parameters and, for payments that are not NEW,
 * the current payment held by ProfileStore. The resulting fragment is then shown through the
 * listener's Navigator.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsResultFragment

object CustomTabsHelper {
    var compositeDisposable = CompositeDisposable()

    /**
     * Returns true only when some activity's resolved filter names at least one data authority and
     * one data path and also has activity info. No handlers, or a RuntimeException from the
     * package manager, yields false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers == null || handlers.isEmpty()) {
                return false
            }

            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {}

        return false
    }

    fun getPackageNameToUse(context: Context): String? {
        // Only a non-null package is effectively cached, so when none qualifies every call repeats
        // the queries below.
        if (sPackageNameToUse != null) return sPackageNameToUse

        val pm = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
        val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // Now packagesSupportingCustomTabs contains all apps that can handle
        // both VIEW intents and service calls.
        sPackageNameToUse = when {
            packagesSupportingCustomTabs.isEmpty() -> {
                null
            }
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> {
                STABLE_PACKAGE
            }
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> {
                BETA_PACKAGE
            }
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> {
                DEV_PACKAGE
            }
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> {
                LOCAL_PACKAGE
            }
            else -> {
                null
            }
        }
        return sPackageNameToUse
    }

    fun handlePaymentResult(context: Context,
                            intent: Intent? = null) : Boolean {
        // The context must implement OnFragmentInteractionListener; the cast sits outside the try,
        // so any other context throws instead of returning false.
        val interactionListener = context as OnFragmentInteractionListener
        try {
            // Because let and also are inline, the return inside is non-local, so true leaves the
            // method as soon as navigation happens. A null intent, null data, a null fragment or
            // any exception ends with false.
            intent?.data?.let { uri ->
                openFragmentByUri(uri)?.also { fragment ->
                    interactionListener.nav.goWithHorizontalSlide(fragment)
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun openFragmentByStatusCode(statusCode : String?) : Fragment? {
        // Without a current payment in ProfileStore there is nothing to build the screen from, so
        // null is returned. Example: code "-052" gives CANCEL, "-055" gives MAX_ATTEMPTS, and null
        // or anything else gives SIMPLE_ERROR.
        ProfileStore.getInstance().currentPayment?.let { currentPayment ->
            return RenewsResultFragment.newInstance(
                currentPayment.titlesId,
                currentPayment.policyId,
                if (statusCode == "-055") RenewsResultFragment.Status.MAX_ATTEMPTS
                else if (statusCode == "-052") RenewsResultFragment.Status.CANCEL
                else RenewsResultFragment.Status.SIMPLE_ERROR,
                currentPayment.previousAmount,
                currentPayment.amountPayment)
        }
        return null
    }

    fun openFragmentByUri(uri : Uri) : Fragment? {
        uri.host?.let { host ->
            if (host.contains("resultPayment")) {
                val status = uri.getQueryParameter("status")
                val paymentType = uri.getQueryParameter("paymentType")
                // Only the exact value "NEW" takes this branch; a missing paymentType goes to the
                // branch that relies on ProfileStore.
                if (paymentType == "NEW") {
                    if (status == "200") {
                        return RenewsResultFragment.newInstance(
                            RenewsResultFragment.Status.SUCCESS,
                            RenewsResultFragment.Type.NEW,
                            uri.getQueryParameter("policyId"))
                    } else {
                        // Example: paymentType=NEW, status=500, code=-055 and policyId=P yields
                        // Status.MAX_ATTEMPTS, Type.NEW and policyId "P".
                        return RenewsResultFragment.newInstance(
                            if (uri.getQueryParameter("code") == "-055") RenewsResultFragment.Status.MAX_ATTEMPTS
                            else if (uri.getQueryParameter("code") == "-052") RenewsResultFragment.Status.CANCEL
                            else RenewsResultFragment.Status.SIMPLE_ERROR,
                            RenewsResultFragment.Type.NEW,
                            uri.getQueryParameter("policyId"))
                    }
                } else {
                    if (status == "200") {
                        // A status of 200 with no current payment falls through to the final
                        // return null.
                        ProfileStore.getInstance().currentPayment?.let { currentPayment ->
                            return RenewsResultFragment.newInstance(
                                currentPayment.titlesId,
                                currentPayment.policyId,
                                RenewsResultFragment.Status.SUCCESS,
                                currentPayment.previousAmount,
                                currentPayment.amountPayment)
                        }
                    } else {
                        return openFragmentByStatusCode(uri.getQueryParameter("code"))
                    }
                }
            }
        }
        return null
    }

    /**
     * Filled by getPackageNameToUse and shared by all callers for as long as the process keeps
     * this object.
     */
    private var sPackageNameToUse: String? = null
    private const val STABLE_PACKAGE: String = "com.android.chrome"
    private const val BETA_PACKAGE: String = "com.chrome.beta"
    private const val DEV_PACKAGE: String = "com.chrome.dev"
    private const val LOCAL_PACKAGE: String = "com.google.android.apps.chrome"
    private const val ACTION_CUSTOM_TABS_CONNECTION: String = "android.support.customtabs.action.CustomTabsService"
    private const val TAG: String = "CustomTabsHelper"
}
