// Stands in for the Marketing Cloud SDK's registration (marketingcloudsdk, not served): a device id kept in the
// app's preferences, the contact key and tags; listeners hear each change once registration may go ahead.
package com.salesforce.marketingcloud.registration

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

class RegistrationManager internal constructor(context: Context, private val sdk: MarketingCloudSdk) {
    private val listeners = CopyOnWriteArraySet<RegistrationEventListener>()
    private val tags = linkedSetOf<String>()

    val deviceId: String = context.getSharedPreferences("marketingcloud", Context.MODE_PRIVATE).let { p ->
        p.getString("device_id", null) ?: UUID.randomUUID().toString().also { p.edit().putString("device_id", it).apply() }
    }

    /** No push service is registered with, so there is no system token. */
    val systemToken: String? = null

    fun registerForRegistrationEvents(listener: RegistrationEventListener) {
        listeners += listener
    }

    fun edit() = Editor()

    internal fun changed() {
        val contactKey = sdk.moduleIdentity.profileId
        if (contactKey == null && sdk.config.delayRegistrationUntilContactKeyIsSet) return
        val registration = Registration(deviceId, contactKey, synchronized(tags) { tags.toSet() }, sdk.pushMessageManager.isPushEnabled)
        listeners.forEach { it.onRegistrationReceived(registration) }
    }

    inner class Editor internal constructor() {
        fun addTag(tag: String) = apply {
            synchronized(tags) { tags += tag }
            changed()
        }
    }

    interface RegistrationEventListener {
        fun onRegistrationReceived(registration: Registration)
    }
}

data class Registration(val deviceId: String, val contactKey: String?, val tags: Set<String>, val pushEnabled: Boolean)
