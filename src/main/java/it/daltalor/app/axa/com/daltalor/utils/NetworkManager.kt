/*
 * Tells whether the active network has internet capability, using the platform
 * ConnectivityManager.
 */
package it.daltalor.app.axa.com.daltalor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkManager {
    /** True when the active network reaches the internet. */
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields null capabilities, and the == true check turns that null into
        // false.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
