/*
 * Connects the app to the Marketing Cloud push SDK and turns its notifications into in-app
 * navigation. setup configures the SDK from the Env held in ENV and creates a high-importance
 * channel, while enable, called later with a user id, sets the contact key and turns push on. For
 * each message, setupNotificationBuilder styles the notification and getNotificationPendingIntent
 * chooses, from the message's custom keys, what a tap opens. Policy-detail and profile taps carry
 * a policy id and section, which keepNotificationBundle copies into a shared Bundle that
 * gotoSection applies to the current fragment and clears once handled.
 */
package it.daltalor.app.axa.com.daltalor

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.isRunning
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.networking.models.UserMasterContactKeyRequest
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationServiceImpl
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyFragment
import it.daltalor.app.axa.com.daltalor.profile.ConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

/**
 * This is the Marketing Cloud Manager which initialises and stores all related variables used by the class
 */

class MarketingCloudManager (val app: Application) : RegistrationManager.RegistrationEventListener, MarketingCloudSdk.InitializationListener,
        NotificationManager.NotificationLaunchIntentProvider, NotificationManager.NotificationBuilder {



    /**
     * Intent extra names and payload keys shared by the PendingIntents built here and by the code
     * that reads the tapped intent; changing a value breaks that contract.
     */
    companion object {
        const val EXTRA_OPEN_CLAIMID = "extra_open_claimid"
        const val EXTRA_OPEN_APP_DEEPLINK_URL = "extra_open_deeplink_url"
        const val EXTRA_OPEN_POLICYID = "extra_open_policyid"
        const val EXTRA_OPEN_APP_MESSAGE_ID = "extra_open_message_id"
        const val EXTRA_OPEN_APP_SECTION = "extra_open_app_section"

        /**
         * NOTIFICATION_KEY and MESSAGE_ID hold the same text, so a payload whose eventType is that
         * text also lands in the message-id branch of getNotificationPendingIntent.
         */
        const val NOTIFICATION_KEY = "MessageID"
        const val MESSAGE_ID = "MessageID"
        const val CLAIM_KEY = "claim"
        const val URL_KEY = "deeplinkURL"
        const val POLICY_KEY = "policyId"
        const val APP_SECTION_KEY = "appSection"
        const val POLICY_DETAIL_SECTION = "scadenza"
        const val PROFILE_SECTION = "profile"
        const val WEBLET_KEY = "weblet"
        const val DEEPLINK_URL = "URL"
        const val TAG = "MarketingCloudManager"
        const val CHANNELID_CLAIMS = "claims"

        /**
         * PendingIntent request codes, one per kind of tap; with FLAG_CANCEL_CURRENT a new
         * PendingIntent with the same code and target cancels the earlier one, so two claim
         * notifications both tapped lead only through the newer one.
         */
        const val REQUEST_CLAIM = 0
        const val REQUEST_WEBLET = 1
        const val REQUEST_OTHER = 2
        const val REQUEST_POLICY = 3
        const val REQUEST_MESSAGE_ID = 4
        const val REQUEST_DEEPLINK_URL = 5

        /**
         * Selects which Env's string resources setup passes to the SDK, so it has to be set before
         * setup runs; it defaults to Production.
         */
        var ENV: Env =
                Env.Production

        // Holds the notification data until the matching section is opened
        private val bundleReceiver = Bundle()

        /**
         * search in the policies the one that user has with the id passed and opens it's detail screen
         * with predefined slide direction
         */
        private fun openPoliciesDetailsFragment(navigator: Navigator, policyId: String){
            // A negative position means the user has no policy with this id, and nothing is
            // opened; gotoSection clears the bundle either way.
            val position: Int = ProfileStore.instance.getPolicyPosition2(policyId)
            if (position >= 0) {
                val f: BaseFragment = PoliciesDetailsFragment.newInstance(position)

                navigator.goWithHorizontalSlide(f)

            }
        }


        /**
         * Keeps the policy id and section of a tapped notification's intent until the section is opened
         */
        fun keepNotificationBundle(intent: Intent?) {
            // Intents without a section are ignored, so a tap that only carries a message id,
            // claim or deep link leaves any earlier section data in place.
            if (intent?.hasExtra(APP_SECTION_KEY) == true) {
                bundleReceiver.putString(POLICY_KEY, intent.getStringExtra(POLICY_KEY))
                bundleReceiver.putString(APP_SECTION_KEY, intent.getStringExtra(APP_SECTION_KEY))
            }
        }

        /**
         * Clears the notification data held in the bundle after use
         */
        fun clearNotificationBundle() {
            // Removes only policy id and section, the two keys keepNotificationBundle writes.
            bundleReceiver.remove(POLICY_KEY)
            bundleReceiver.remove(APP_SECTION_KEY)
        }
        /**
         * This function handles going to the section the user wants to go to per the notification bundle
         * @param navigator the application navigator
         */
        fun gotoSection(navigator: Navigator) {
            // Only the policy id and section drive the navigation below; the other values read
            // here are not used further.
            val notifyMessageId: String? = bundleReceiver.getString(MESSAGE_ID)
            val deepLinkUrl: String? = bundleReceiver.getString(DEEPLINK_URL)

            val policyId: String? = bundleReceiver.getString(POLICY_KEY)

            val appSection: String? = bundleReceiver.getString(APP_SECTION_KEY)

            val policies = ProfileStore.instance.policies;
            val filtered = policies.firstOrNull { p -> p.fullPolicyId == policyId }

            // With no stored section the call does nothing, so it can be called on every
            // navigation step without effect.
            if (appSection != null) {
                when (appSection) {

                    // Example: section "scadenza" with policy "P1" while SovraLanding is on top
                    // opens P1's detail page and clears the bundle; with any other screen on top
                    // the root becomes SovraLanding and the bundle is kept, so the next call from
                    // SovraLanding opens the detail.
                    POLICY_DETAIL_SECTION -> {
                        // A missing policy id leaves the bundle untouched, so the section stays
                        // pending.
                        if (policyId != null) {
                            val lastFragment = navigator.activeLastFragment
                            if (lastFragment != null) {
                                when (lastFragment) {

                                    is SovraLanding -> {
                                        openPoliciesDetailsFragment(navigator, policyId)
                                        clearNotificationBundle()
                                    }

                                    is PoliciesDetailsFragment -> {
                                        // The detail screen is already open, so it switches to the
                                        // policy's page instead of pushing a second one.
                                        lastFragment.setPageFromPolicyId(policyId)
                                        clearNotificationBundle()
                                    }

                                    is PrivacyFragment -> {
                                        // While the privacy screen is on top the request is
                                        // dropped rather than navigating away from it.
                                        clearNotificationBundle()
                                    }

                                    else -> {
                                        // The bundle is deliberately not cleared here: the request
                                        // is retried when gotoSection runs again with SovraLanding
                                        // as the last fragment.
                                        navigator.setRootFragment(SovraLanding.newInstance())
                                    }
                                }


                            } else {
                                // Without any active fragment there is nothing to navigate from,
                                // so the request is discarded.
                                clearNotificationBundle()
                            }
                        }
                    }

                    // Profile requests need no policy id; from SovraLanding the profile opens, and
                    // from the profile screen the consent screen opens.
                    PROFILE_SECTION -> {
                        val lastFragment = navigator.activeLastFragment
                        if (lastFragment != null) {
                            when (lastFragment) {

                                is SovraLanding -> {
                                    navigator.goWithHorizontalSlide(ProfileFragment.newInstance())
                                    clearNotificationBundle()
                                }

                                is ProfileFragment -> {
                                    // Passes true to ConsensDataFragment.newInstance when it is
                                    // opened from a notification.
                                    navigator.goWithHorizontalSlide(
                                            ConsensDataFragment.newInstance(
                                                    true
                                            ))
                                    clearNotificationBundle()
                                }

                                is PrivacyFragment -> {
                                    clearNotificationBundle()
                                }

                                is ConsensDataFragment -> {
                                    clearNotificationBundle()
                                }

                                else -> {
                                    // As in the policy branch, the root is reset and the bundle
                                    // kept so a later call from SovraLanding completes the
                                    // navigation.
                                    navigator.setRootFragment(SovraLanding.newInstance())
                                }
                            }
                        } else {
                            clearNotificationBundle()
                        }
                    }
                }
            }
        }
    }


    /**
     * This is a PendingIntent Factory
     * Puts the policy id and the app section in the intent. If the MainActivity is
     * running in the foreground a broadcast is sent, otherwise the MainActivity is opened.
     * @param context the context used to build the PendingIntent
     * @param policyId the identifier for the policy the user is represented with in the notification
     * @param appSection the app section to open
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createNotification(
            context: Context,
            policyId: String?,
            appSection: String? = null
    ): PendingIntent {
        // The Intent carries policy id and section. The target copies them into bundleReceiver
        // (keepNotificationBundle) only when the notification is tapped.
        val intent = Intent()
        // Null values are left out of the intent, so keepNotificationBundle later stores null for
        // them.
        if (policyId != null) {
            intent.putExtra(POLICY_KEY, policyId)
        }
        if (appSection != null) {
            intent.putExtra(APP_SECTION_KEY, appSection)
        }
        val mainActivityName = MainActivity::class.java.name
        val resultIntent: PendingIntent
        // Only when MainActivity is both running and not in the background does the tap go to a
        // broadcast on the running app; otherwise it launches MainActivity with the same extras.
        if (isRunning(context, mainActivityName) && !isBackground()) {
            intent.action = "it.daltalor.app.axa.broadcast.NOTIFICATION_PUSH"
            // Both branches use REQUEST_POLICY, so a newer policy or profile notification cancels
            // the PendingIntent of an older one.
            resultIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_POLICY,
                    intent,
                    FLAG_CANCEL_CURRENT
            )
        } else {
            intent.setClass(context, MainActivity::class.java)
            resultIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_POLICY,
                    intent,
                    FLAG_CANCEL_CURRENT
            )
        }
        return resultIntent
    }

    /**
     * Creates the "claims" channel with high importance on API 26 and above, where channels exist;
     * name and description come from the same string resource, and older versions skip this
     * entirely.
     */
    private fun createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence =
                    app.resources.getString(R.string.label_notification_channel_sx)
            val description: String =
                    app.resources.getString(R.string.label_notification_channel_sx)
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val channel =
                    NotificationChannel(CHANNELID_CLAIMS, name, importance)
            channel.description = description
            val notificationManager =
                    app.applicationContext.getSystemService(android.app.NotificationManager::class.java)
            notificationManager!!.createNotificationChannel(channel)
        }
    }

    /**
     * SDK initialization callback: only a usable status leads to registering this object for
     * registration events.
     */
    override fun complete(status: InitializationStatus) {
        if (!status.isUsable) {
            status.unrecoverableException()
        } else {
            MarketingCloudSdk.requestSdk { sdk -> sdk.registrationManager.registerForRegistrationEvents(this) }

        }
    }

    /**
     * Turns off notification display in the SDK; enable turns it back on only while the stored
     * enable flag is false.
     */
    fun disable() {
        MarketingCloudSdk.requestSdk { sdk -> sdk.notificationManager.disableNotifications() }
    }

    @SuppressLint("CheckResult")
    fun enable(userId: String?) {
        // The flag in ProfileStore makes enable a one-shot: once set, later calls do nothing,
        // whatever the outcome of the contact-key request.
        if (!ProfileStore.instance.isAlreadyEnable) {
            MarketingCloudSdk.requestSdk { sdk -> sdk.notificationManager.enableNotifications() }

            val preferences: SharedPreferences = ProfileStore.instance.application
                .getSharedPreferences("MCM", Context.MODE_PRIVATE)

            // A missing preference yields the default given here, which sends the flow to the
            // network request below.
            var contactKey = ""
            val masterContactKey: String? = preferences.getString("masterContactKeyCF", contactKey)

            // A contact key cached from an earlier run is used directly, skipping the network
            // call.
            if (masterContactKey != "")
            {
                // Once the SDK is ready, the contact key is set as profile id, which the
                // configuration in setup waits for before registering, then push is enabled and
                // tags are added.
                SFMCSdk.requestSdk(object : SFMCSdkReadyListener {
                    override fun ready(sdk: SFMCSdk) {
                        sdk.identity.setProfileId(masterContactKey!!)
                        sdk.mp{
                            val pmi = it

                            pmi.pushMessageManager.enablePush()

                            // Tags the registration with the app's version name and the platform
                            // name.
                            pmi.registrationManager.edit().apply {
                                addTag(app.packageManager.getPackageInfo(app.packageName, 0).versionName)
                                addTag("android")
                            }
                        }

                    }
                })

            } else {
                // No cached key: it is fetched from the backend on the io scheduler and handled on
                // the main thread.
                val request = UserMasterContactKeyRequest(userId)
                val apiService = NotificationServiceImpl.getUserMasterContactKey(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // The returned Disposable is not stored, so the request cannot be cancelled from
                // here.
                apiService.subscribe({ masterContactKeyResponse ->
                        contactKey = masterContactKeyResponse.masterContactKey


                        // An empty or missing key is not stored, so the next run would ask again
                        // if the enable flag allowed it.
                        if (!contactKey.isNullOrEmpty()) {

                            // The key is saved under "masterContactKeyCF" so later runs take the
                            // cached branch above.
                            preferences.edit().apply {
                                putString("masterContactKeyCF", contactKey).apply()
                                commit()
                            }

                            SFMCSdk.requestSdk(object : SFMCSdkReadyListener {
                                override fun ready(sdk: SFMCSdk) {
                                    sdk.identity.setProfileId(contactKey)
                                    sdk.mp{
                                        val pmi = it

                                        pmi.pushMessageManager.enablePush()

                                        pmi.registrationManager.edit().apply {
                                            addTag(app.packageManager.getPackageInfo(app.packageName, 0).versionName)
                                            addTag("android")
                                        }
                                    }

                                }
                            })

                        } else {
                            // Logged rather than thrown; push stays disabled for this contact
                            // while the SDK waits for a contact key.
                            logException(Exception("Master contact id received is null or empty"))
                        }
                    },
                        { error ->
                            logException(error)
                        })
            }
            // Set right after the requests start, not when they finish, so a failed fetch is not
            // retried by later enable calls.
            ProfileStore.instance.isAlreadyEnable = true;
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun getNotificationPendingIntent(
            context: Context,
            notificationMessage: NotificationMessage
    ): PendingIntent? {
        // Picks the tap target from the message's custom keys; the keys that identify the target
        // override the payload's own eventType.
        val customKeys: Map<String, String> = notificationMessage.customKeys()
        var eventType = customKeys["eventType"]
        var deepLink = customKeys[DEEPLINK_URL]
        var messageId = customKeys[NOTIFICATION_KEY]
        var claimId = customKeys["claimId"]
        // Example: keys {MessageID: "m1", URL: "...redirect_to=claims"} first set eventType to the
        // message id, then to DEEPLINK_URL, so the deep link wins.
        if (messageId != null)
            eventType = MESSAGE_ID
        // A deep link without "redirect_to=claims" does not change eventType and is used only when
        // eventType itself equals DEEPLINK_URL.
        if(deepLink != null && deepLink.contains("redirect_to=claims"))
            eventType = DEEPLINK_URL

        // A null or unrecognised eventType falls through to a plain launch of MainActivity with
        // REQUEST_OTHER.
        if (eventType != null) {
            when (eventType) {
                DEEPLINK_URL -> {
                    val openAppIntent = Intent(context, MainActivity::class.java)
                    openAppIntent.putExtra(EXTRA_OPEN_APP_DEEPLINK_URL, deepLink)
                    return PendingIntent.getActivity(
                            context,
                            REQUEST_DEEPLINK_URL,
                            openAppIntent,
                            FLAG_CANCEL_CURRENT
                    )
                }
                MESSAGE_ID -> {
                    val openAppIntent = Intent(context, MainActivity::class.java)
                    openAppIntent.putExtra(EXTRA_OPEN_APP_MESSAGE_ID, messageId)
                    return PendingIntent.getActivity(
                            context,
                            REQUEST_MESSAGE_ID,
                            openAppIntent,
                            FLAG_CANCEL_CURRENT
                    )
                }
                // Policy and profile taps both read the "policy_id" key and pass eventType as the
                // section that gotoSection later matches.
                POLICY_DETAIL_SECTION -> {
                    return createNotification(context, customKeys["policy_id"], eventType)
                }
                // Opens an external URL from a remote string in whatever app handles ACTION_VIEW,
                // without going through MainActivity.
                WEBLET_KEY -> {
                    val notifyIntent = Intent(Intent.ACTION_VIEW)
                    notifyIntent.data =
                            Uri.parse(getRemoteString(context.resources, R.string.label_url_esterna_agenti_web))
                    return PendingIntent.getActivity(
                            context,
                            REQUEST_WEBLET,
                            notifyIntent,
                            FLAG_CANCEL_CURRENT
                    )
                }
                PROFILE_SECTION -> {
                    return createNotification(context, customKeys["policy_id"], eventType)
                }
                CLAIM_KEY -> {
                    val openAppIntent = Intent(context, MainActivity::class.java)
                    openAppIntent.putExtra(EXTRA_OPEN_CLAIMID, claimId)
                    return PendingIntent.getActivity(
                            context,
                            REQUEST_CLAIM,
                            openAppIntent,
                            FLAG_CANCEL_CURRENT
                    )
                }
            }
        }
        // Fallback tap target: MainActivity without any extras.
        val intent = Intent(context, MainActivity::class.java)
        return PendingIntent.getActivity(context, REQUEST_OTHER, intent, FLAG_CANCEL_CURRENT)
    }

    override fun onRegistrationReceived(registration: Registration) {
        // Nothing to do on registration updates
    }

    /**
     * Must run before enable and before any notification arrives, since it configures the SDK, log
     * levels, and the channel.
     */
    fun setup() {
        appContext?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            logEvent(
                firebaseAnalytics,
                "mc_setup_started",
                "Marketing Cloud setup avviato"
            )
        }
        // Sets debug-level logging for both SDK layers.
        SFMCSdk.setLogging(
            LogLevel.DEBUG, LogListener.AndroidLogger()
        )
        MarketingCloudSdk.setLogLevel(MCLogListener.VERBOSE)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
        // Builds the push module configuration from the Env selected in ENV; the init callback
        // only logs analytics events and an exception, it does not retry.
        SFMCSdk.configure(
                app,
                SFMCSdkModuleConfig.build {
                    pushModuleConfig = MarketingCloudConfig.builder().apply {
                            setMid(ENV.mid(app))
                            setApplicationId(ENV.appId(app))
                            setAccessToken(ENV.accessToken(app))
                            setSenderId(app.getString(R.string.mcloud_senderid))
                            setMarketingCloudServerUrl("https://YOUR_TENANT.device.marketingcloudapis.com/")
                            setAnalyticsEnabled(true)
                            setNotificationCustomizationOptions(
                                    NotificationCustomizationOptions.create(R.drawable.ic_status_notification)
                            )
                            // Registration waits until a contact key is set, which enable does
                            // through identity.setProfileId.
                            setDelayRegistrationUntilContactKeyIsSet(true)
                        }.build(app)
                }
        ) { initStatus ->
            // 1: setup completed, -1: setup failed
            when (initStatus.status) {
                // Each outcome is recorded as a Firebase Analytics event when appContext is
                // available.
                1 -> {
                    appContext?.let {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                        logEvent(
                            firebaseAnalytics,
                            "mc_setup_completed_successful",
                            "Marketing Cloud setup completato con successo"
                        )
                    }
                }

                -1 -> {
                    // Any status other than 1 or -1 is not handled and produces no event.
                    logException(Exception("Marketing Cloud initialization FAILED"))
                    appContext?.let {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
                        logEvent(
                            firebaseAnalytics,
                            "mc_setup_completed_failed",
                            "Marketing Cloud setup completato con errore"
                        )
                    }
                }
            }
        }
        // Called right after configure returns, without waiting for the initialization callback.
        createNotificationChannel()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun setupNotificationBuilder(
            ctx: Context,
            notificationMessage: NotificationMessage
    ): NotificationCompat.Builder {
        // The notification uses the SDK's default channel, not the "claims" channel created in
        // setup.
        val builder = NotificationManager.getDefaultNotificationBuilder(
                ctx,
                notificationMessage,
                NotificationManager.createDefaultNotificationChannel(ctx),
                R.drawable.ic_status_notification
        )
        builder.priority = NotificationCompat.PRIORITY_HIGH

        // A "secondary_uri" key adds one "tell me more" action sending a broadcast to OpenWeb with
        // the URI as data.
        notificationMessage.customKeys()["secondary_uri"]?.let { secondaryUri ->
            val intent = Intent(ctx, OpenWeb::class.java)

            // Any failure while building the action is swallowed, so a bad URI never prevents the
            // notification itself.
            try {
                intent.data = Uri.parse(secondaryUri)
                // Request code 0 matches REQUEST_CLAIM, but the target component differs, so the
                // two PendingIntents do not replace each other.
                val pending =
                        PendingIntent.getBroadcast(ctx, 0, intent, FLAG_CANCEL_CURRENT)

                builder.addAction(
                        0,
                        getRemoteString(ctx.resources, R.string.label_notification_tellme_more),
                        pending
                )
            } catch (t: Throwable) {
                // The notification is shown without the extra action
            }
        }

        // Accent color and auto-cancel: the notification is dismissed when tapped; the empty
        // vibration pattern passed next adds no vibration.
        builder.color = ContextCompat.getColor(ctx, R.color.main_blue)
        builder.setAutoCancel(true)
        // Set the vibration
        builder.setVibrate(LongArray(0))
        return builder
    }

     /**
      * Each environment maps to its own string resources for mid, application id and access token,
      * which setup passes to the SDK.
      */
     enum class Env {
        Sandbox,
        PreRelease,
        Production,
        Future;

        /**
         * Every function uses an exhaustive when over the four constants, so adding a constant
         * requires adding a resource in each of the three.
         */
        fun mid(ctx: Context): String {
            return when(this) {
                Sandbox -> ctx.getString(R.string.mcloud_sandbox_mid)
                PreRelease -> ctx.getString(R.string.mcloud_prerelease_mid)
                Production -> ctx.getString(R.string.mcloud_production_mid)
                Future -> ctx.getString(R.string.mcloud_future_mid)
            }
        }

        fun appId(ctx: Context): String {
            return when(this) {
                Sandbox -> ctx.getString(R.string.mcloud_sandbox_appid)
                PreRelease -> ctx.getString(R.string.mcloud_prerelease_appid)
                Production -> ctx.getString(R.string.mcloud_production_appid)
                Future -> ctx.getString(R.string.mcloud_future_appid)
            }
        }

        fun accessToken(ctx: Context): String {
            return when(this) {
                Sandbox -> ctx.getString(R.string.mcloud_sandbox_accesstoken)
                PreRelease -> ctx.getString(R.string.mcloud_prerelease_accesstoken)
                Production -> ctx.getString(R.string.mcloud_production_accesstoken)
                Future -> ctx.getString(R.string.mcloud_future_accesstoken)
            }
        }
    }
}
