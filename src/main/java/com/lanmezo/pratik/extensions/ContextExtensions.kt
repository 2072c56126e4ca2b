/*
 * Gathers facts about the app and the device: version code and name from the package manager, a
 * readable device name, a phone or tablet class from screen size, the connection kind and the
 * carrier name. networkType reads the active connection and hands cellular links to
 * mobileNetworkType, which maps the radio technology to a generation. Each of the two falls back
 * to UNKNOWN when its permission is not granted. digitalFlowUserAgent builds a user-agent string
 * from appVersionCode and sdkVersion(). The functions keep no shared state and can be called in
 * any order.
 */
package com.lanmezo.pratik.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.lanmezo.pratik.extensions.NetworkType.MOBILE_2G
import com.lanmezo.pratik.extensions.NetworkType.MOBILE_3G
import com.lanmezo.pratik.extensions.NetworkType.MOBILE_4G
import com.lanmezo.pratik.extensions.NetworkType.MOBILE_5G
import com.lanmezo.pratik.extensions.NetworkType.UNKNOWN
import com.lanmezo.pratik.extensions.NetworkType.WIFI
import com.lanmezo.pratik.logs.Logger
import com.lanmezo.pratik.utils.getUserLocale
import com.lanmezo.pratik.utils.sdkVersion
import timber.log.Timber
import kotlin.math.min

/**
 * Extensions that describe the current state of the app and the device being used.
 * <br/><br/>
 * There are no validations to make sure that the referenced properties of the [Context] being used through this
 * sort of data-fetching methods are set, so these methods could throw exceptions.
 */

internal fun Context.appVersionCode(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // PackageInfoCompat hides the API split, returning the long version code on newer platforms
    // and the plain versionCode on older ones.
    return PackageInfoCompat.getLongVersionCode(packageInfo)
}

/**
 * Unlike appVersionCode, this does not throw: a lookup failure or a null versionName both yield
 * "?".
 */
internal fun Context.appVersionName(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName ?: "?"
} catch (e: Exception) {
    // The logging call has its own guard, so a failure inside Timber falls back to android Log
    // with Logger.tag, and "?" is still returned.
    try {
        Timber.w(e, "PackageManager Failed to get version number.", null)
    } catch (logError: Exception) {
        Log.w(Logger.tag, "Unable to log: PackageManager Failed to get version number.")
    }
    "?"
}

internal fun Context.deviceName(): String {
    // The user's locale drives the case conversions below.
    val userLocale = getUserLocale(this)
    val model: String = Build.MODEL
    // Avoids repeating the maker's name: MODEL "Acme X1" with MANUFACTURER "acme" is returned
    // unchanged, while MODEL "X1" becomes "ACME X1".
    return if (model.lowercase(userLocale).startsWith(Build.MANUFACTURER.lowercase(userLocale)))
        model
    else
        Build.MANUFACTURER.uppercase(userLocale) + " $model"
}

internal fun Context.deviceType(): String {
    val metrics = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Real metrics cover the whole physical screen, including system bar areas.
    windowManager.defaultDisplay.getRealMetrics(metrics)

    // Smallest width in dp, so it does not depend on orientation: 1080x2400 px at density 2.75
    // gives 392.7 and 872.7 dp, so 392.7 is used.
    val smallestWidthDp: Float = min(
        metrics.widthPixels / metrics.density,
        metrics.heightPixels / metrics.density
    )

    // With 600 dp as the cut, the 392.7 dp example above is a "phone".
    return if (smallestWidthDp >= 600) "tablet" else "phone"
}

internal fun Context.networkType(): NetworkType {

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
        return UNKNOWN

    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no default network, and a network that is present
    // but not connected also ends in UNKNOWN.
    val networkInfo = connectivityManager.activeNetworkInfo
    if (networkInfo != null && networkInfo.isConnected) {
        return when (networkInfo.type) {

            ConnectivityManager.TYPE_MOBILE -> mobileNetworkType()

            // WiMAX and Ethernet links are reported as WIFI too.
            ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_WIMAX,
            ConnectivityManager.TYPE_ETHERNET -> WIFI

            else -> UNKNOWN
        }
    }
    return UNKNOWN
}

@SuppressLint("MissingPermission")
// It has a permission runtime checker, we can ignore that lint warning
private fun Context.mobileNetworkType(): NetworkType {

    // A second permission is needed to read the radio type, so a cellular connection gives UNKNOWN
    // when only ACCESS_NETWORK_STATE is granted.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
        return UNKNOWN

    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // IWLAN is counted as 4G, and any code not listed, including newer ones, gives UNKNOWN.
    return when (telephonyManager.networkType) {
        // 2g
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_GSM,
        TelephonyManager.NETWORK_TYPE_IDEN -> MOBILE_2G

        // 3g
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA,
        TelephonyManager.NETWORK_TYPE_EHRPD -> MOBILE_3G

        // 4g
        TelephonyManager.NETWORK_TYPE_LTE,
        TelephonyManager.NETWORK_TYPE_IWLAN,
        19 -> MOBILE_4G // 19: LTE carrier aggregation
        // 5g
        TelephonyManager.NETWORK_TYPE_NR -> MOBILE_5G // 20: NR
        else -> UNKNOWN
    }
}

/**
 * With package "com.example.app", version code 42 and digitalFlowVersion "1.2", this gives
 * "com.example.app/42 SDFAPI/1.2 Android/" plus whatever sdkVersion() returns. appVersionCode can
 * throw here.
 */
internal fun Context.digitalFlowUserAgent(digitalFlowVersion: String): String {
    return "$packageName/${appVersionCode()} SDFAPI/$digitalFlowVersion Android/${sdkVersion()}"
}

internal fun Context.networkCarrier(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Reads the operator name straight from TelephonyManager, with no permission check in this
    // function.
    return telephonyManager.networkOperatorName
}
