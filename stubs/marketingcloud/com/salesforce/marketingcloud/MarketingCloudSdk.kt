// Stands in for the Marketing Cloud push SDK (marketingcloudsdk, not served; no push service is rebuilt): keeps the
// configuration, contact key, tags and push state, answers the ready and registration listeners, and shows an
// incoming push as a default notification. Nothing is sent anywhere.
package com.salesforce.marketingcloud

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class MarketingCloudSdk internal constructor(context: Context, val config: MarketingCloudConfig) : PushModuleInterface {
    override val moduleIdentity = ModuleIdentity { registrationManager.changed() }
    override val registrationManager = RegistrationManager(context, this)
    override val pushMessageManager = PushMessageManager(this)
    val notificationManager = NotificationManager(context, config.notificationCustomizationOptions)
    val regionMessageManager = RegionMessageManager()
    val analyticsManager = AnalyticsManager()

    interface InitializationListener {
        fun complete(status: InitializationStatus)
    }

    companion object {
        @Volatile
        private var instance: MarketingCloudSdk? = null
        private val waiting = mutableListOf<(MarketingCloudSdk) -> Unit>()
        private var logLevel = MCLogListener.ERROR
        private var logListener: MCLogListener? = null

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun requestSdk(listener: (MarketingCloudSdk) -> Unit) {
            instance?.let(listener) ?: synchronized(waiting) { waiting += listener }
        }

        internal fun start(sdk: MarketingCloudSdk) {
            instance = sdk
            synchronized(waiting) { waiting.toList().also { waiting.clear() } }.forEach { it(sdk) }
            log(Log.INFO, "SDK ready for application ${sdk.config.applicationId}")
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun setLogListener(listener: MCLogListener?) {
            logListener = listener
        }

        internal fun log(level: Int, message: String) {
            if (level >= logLevel) logListener?.out(level, "MarketingCloudSdk", message, null)
        }
    }
}

class InitializationStatus(val isUsable: Boolean, private val exception: Throwable?) {
    fun unrecoverableException() = exception
}

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    companion object {
        const val VERBOSE = Log.VERBOSE
        const val ERROR = Log.ERROR
    }
}

class MarketingCloudConfig internal constructor(
    val mid: String, val applicationId: String, val accessToken: String, val senderId: String,
    val marketingCloudServerUrl: String, val analyticsEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?, val delayRegistrationUntilContactKeyIsSet: Boolean,
) {
    class Builder internal constructor() {
        private var mid = ""
        private var applicationId = ""
        private var accessToken = ""
        private var senderId = ""
        private var serverUrl = ""
        private var analytics = false
        private var options: NotificationCustomizationOptions? = null
        private var delayRegistration = false

        fun setMid(mid: String) = apply { this.mid = mid }
        fun setApplicationId(id: String) = apply { applicationId = id }
        fun setAccessToken(token: String) = apply { accessToken = token }
        fun setSenderId(id: String) = apply { senderId = id }
        fun setMarketingCloudServerUrl(url: String) = apply { serverUrl = url }
        fun setAnalyticsEnabled(enabled: Boolean) = apply { analytics = enabled }
        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) = apply { this.options = options }
        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean) = apply { delayRegistration = delay }

        fun build(context: Context) =
            MarketingCloudConfig(mid, applicationId, accessToken, senderId, serverUrl, analytics, options, delayRegistration)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class PushMessageManager internal constructor(private val sdk: MarketingCloudSdk) {
    var isPushEnabled = false
        private set

    fun enablePush() {
        isPushEnabled = true
        sdk.registrationManager.changed()
    }

    /** Shows a Marketing Cloud push (one carrying the message id "_m") while push is enabled. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isPushEnabled || message.data["_m"] == null) return false
        MarketingCloudSdk.log(Log.DEBUG, "Showing message ${message.data["_m"]}")
        return sdk.notificationManager.show(NotificationMessage(message.data))
    }
}

/** Keeps the page views the app reports. */
class AnalyticsManager internal constructor() {
    val pageViews = mutableListOf<String>()

    fun trackPageView(url: String) {
        pageViews += url
        MarketingCloudSdk.log(Log.DEBUG, "Page view $url")
    }
}

/** Geofence messaging is never turned on here. */
class RegionMessageManager internal constructor() {
    /**
     * The Marketing Cloud SDK's own region message manager can switch geofence messaging on
     * through enableGeofenceMessaging, which this stub offers no way to do.
     */
    val isGeofenceMessagingEnabled = false
}
