/*
 * Matches any URI whose redirect_to parameter equals "health", whatever its host.
 */
package it.daltalor.app.axa.com.daltalor.deeplink

import android.net.Uri

object HealthHelper {

    fun isHealthRedirect(uri: Uri): Boolean {
        val healthQuery = uri.getQueryParameter("redirect_to")
        return healthQuery == "health"
    }
}
