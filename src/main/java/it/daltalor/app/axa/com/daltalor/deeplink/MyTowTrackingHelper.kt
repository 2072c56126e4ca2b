/*
 * Recognises tow tracking links. A link matches when its lowercased host is one of the listed
 * hosts and its path contains "tt", or when the host itself is "tt". The encrypted value is the
 * "s" query parameter. handleTowTracking decrypts it with AES256Cipher and passes the text after
 * the last underscore to the callback. isMyTowTrackingHelper applies the same match to a Uri and
 * stores "s" in queryParameterKey.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher

import java.util.Locale

object MyTowTrackingHelper : BaseFragment() {
    const val TAG = "TowTracking"
    private val acceptedHostnames = listOf(
        "app-middleware.example",
        "pp-app-middleware.example",
        "stg-app-middleware.example",
    )
    var queryParameterKey: String? = ""

    // Returns the encrypted "s" parameter of a tow tracking link, or null if the intent is not one
    private fun extractData(
        intent: Intent?
    ): String? {
        "data ${intent?.data} ${intent?.data?.getQueryParameter("s")}"
        val host = intent?.data?.host?.lowercase(Locale.getDefault())
        val path = intent?.data?.path?.lowercase(Locale.getDefault())
        if (host in acceptedHostnames) {
            // This is a substring test, so a path such as "/attach" also counts.
            if (path?.contains("tt") == true) {
                return intent?.data?.getQueryParameter("s")
            }
        }
        return if (host == "tt") {
            intent?.data?.getQueryParameter("s")
        } else
            null
    }

    fun handleTowTracking(
        activity: Activity,
        intent: Intent?,
        callback: (String) -> Unit
    ): Boolean {
        return extractData(intent)?.let { parameterValue ->
            try {
                "parameterValue >$parameterValue<"
                val clearData = AES256Cipher.decrypt(parameterValue).also {
                    "clearData $it"
                }
                // The decrypted payload carries the vehicle parameter after its last underscore
                val vehicleParameter = clearData.substring(clearData.lastIndexOf("_") + 1)
                callback.invoke(vehicleParameter)
            } catch (e: Exception) {
            }
            // Runs whether or not decryption succeeded, so a matching link always returns true,
            // and the callback is skipped when decryption throws.
            activity.intent = null
            true
        } ?: run {
            false
        }
    }

    fun isMyTowTrackingHelper(uri: Uri): Boolean {
        val host = uri.host?.lowercase(Locale.getDefault())
        val path = uri.path?.lowercase(Locale.getDefault())
        if (host in acceptedHostnames) {
            if (path?.contains("tt") == true) {
                // The value is overwritten on every match and becomes null when "s" is absent.
                queryParameterKey = uri.getQueryParameter("s")
                return true
            }
        }
        return if (host == "tt") {
            queryParameterKey = uri.getQueryParameter("s")
            true
        } else
            false
    }
}
