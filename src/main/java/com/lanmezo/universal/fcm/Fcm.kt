package com.lanmezo.universal.fcm

import android.content.Context
import com.lanmezo.universal.Universal
import com.lanmezo.universal.fcm.messages.GuestReady

/** Push messages for the agent. The host app hands over its push token and the SDK's messages. */
class Fcm internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences("universal_fcm", Context.MODE_PRIVATE)

    fun token(): String? = prefs.getString("token", null)

    fun onNewToken(token: String) = prefs.edit().putString("token", token).apply()

    /** Handles a "guest-ready" message; returns false for messages that are not the SDK's. */
    fun onMessageReceived(data: Map<String, String>): Boolean {
        if (data["type"] != "guest-ready") return false
        Universal.agent().onGuestReady(GuestReady(data["caseReportId"], data["url"], data["displayName"]))
        return true
    }
}
