/*
 * Sets a User-Agent header, built once from the constructor values, on every outgoing request and
 * limited to printable ASCII.
 */
package com.lanmezo.httpclient.interceptors

import com.lanmezo.pratik.utils.sdkVersion
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(appVersion: Long, packageName: String, versionName: String, versionMucl: Int) : Interceptor {

    private val userAgent = "$packageName/$appVersion Universal/$versionName Rtcc/$versionName Mucl/$versionMucl Android/${sdkVersion()}"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("User-Agent", userAgent.toHumanReadableAscii())
            .build())

    /**
     * Replaces each character outside space to tilde with "?", so "Café" becomes "Caf?".
     */
    private fun String.toHumanReadableAscii(): String = replace("[^\\u0020-\\u007E]".toRegex(), "?")
}
