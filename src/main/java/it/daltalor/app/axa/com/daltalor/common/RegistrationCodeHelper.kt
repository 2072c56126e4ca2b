/*
 * Reads the email, token and optional personId query parameters from an intent's data URI, and
 * returns them as a Triple only when both email and token are present.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.content.Intent

class RegistrationCodeHelper {
    companion object {
        const val TAG = "RegistrationCodeHelper"

        fun extractData(intent: Intent?): Triple<String, String, String?>? {
            val deepLink =
                intent?.data?.getQueryParameter("email") to intent?.data?.getQueryParameter("token")
            // A null intent or a null URI makes both parts null, so the result is null.
            return if (deepLink.first != null && deepLink.second != null) {
                Triple(
                    deepLink.first!!,
                    deepLink.second!!,
                    intent?.data?.getQueryParameter("personId")
                )
            } else {
                null
            }
        }
    }
}
