// Stands in for the Marketing Cloud core SDK (sfmcsdk, not served): configure() starts the push module from its
// config, identity hands the profile id to the modules, ready listeners are answered once it is configured.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(private val push: PushModuleInterface?) {
    val identity = Identity(listOfNotNull(push))

    fun mp(listener: PushModuleReadyListener) {
        push?.let(listener::ready)
    }

    companion object {
        @Volatile
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()
        private var logListener: LogListener? = null
        private var logLevel = LogLevel.ERROR

        /** Status 1 when the push module's config has an application id and access token, -1 otherwise. */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Unit) {
            // configure finishes before it returns here, answering waiting listeners and the
            // status callback on the calling thread, whereas the library initializes on a
            // background thread.
            val pushConfig = config.pushModuleConfig?.takeIf { it.applicationId.isNotEmpty() && it.accessToken.isNotEmpty() }
            val push = pushConfig?.let { MarketingCloudSdk(context.applicationContext ?: context, it) }
            val sdk = SFMCSdk(push).also { instance = it }
            push?.let(MarketingCloudSdk::start)
            if (LogLevel.DEBUG >= logLevel) logListener?.out(LogLevel.DEBUG, "SFMCSdk", "configured, push module ${if (push != null) "on" else "off"}", null)
            synchronized(waiting) { waiting.toList().also { waiting.clear() } }.forEach { it.ready(sdk) }
            listener(InitializationStatus(if (push != null || config.pushModuleConfig == null) 1 else -1))
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            instance?.let(listener::ready) ?: synchronized(waiting) { waiting += listener }
        }

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener?) {
            logLevel = level
            logListener = listener
        }
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class InitializationStatus(val status: Int)

class Identity internal constructor(private val modules: List<com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface>) {
    fun setProfileId(profileId: String) {
        modules.forEach { it.moduleIdentity.profileId = profileId }
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder internal constructor() {
        /**
         * This builder takes only a push config; the library's builder also takes a CDP module
         * config.
         */
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit) = SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
    }
}
