package it.daltalor.app.axa.com.daltalor.common

import android.net.Uri
import com.salesforce.marketingcloud.MarketingCloudSdk

object BaseDeepLinkHelper {
    /** The app-link hosts, lower case. */
    val acceptedHostnames = listOf("app-middleware.example", "pp-app-middleware.example", "stg-app-middleware.example")

    /** Reports the opened link to Marketing Cloud as a page view. */
    fun sendMarketingCloudInfo(url: String?) {
        url?.let { MarketingCloudSdk.requestSdk { sdk -> sdk.analyticsManager.trackPageView(it) } }
    }

    fun sendMarketingCloudInfo(uri: Uri) = sendMarketingCloudInfo(uri.toString())
}
