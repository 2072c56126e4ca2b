// Stands in for the Marketing Cloud SDK's internal analytics event type (marketingcloudsdk, not served) that the
// app's own piwama events implement: name, type, body, endpoint and time.
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.internal.m
import org.json.JSONObject
import java.util.Date

interface c_2 {
    fun a(): String
    fun b(): Int
    fun c(): JSONObject
    fun d(): String
    fun e(): Date

    /** Writes the fields every event carries: endpoint, time and, when it has one, the event name. */
    fun a(json: JSONObject) {
        json.put("api_endpoint", d()).put("timestamp", m.a(e()))
        if (a().isNotEmpty()) json.put("event_name", a())
    }

    /** The trimmed value; null when blank and optional; IllegalArgumentException when blank and required. */
    fun a(value: String, name: String, required: Boolean): String? = value.trim().ifEmpty {
        require(!required) { "$name must not be empty" }
        null
    }
}
