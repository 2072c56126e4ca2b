package com.lanmezo.universal.api

import android.net.Uri

/**
 * A server of the SDK, by host. The Java system property backend.url, when set, replaces every
 * server (its SDK API lives under /sdk/api/ there).
 */
data class Environment(private val host: String) {
    fun baseUrl(): String = System.getProperty("backend.url")?.let { "$it/sdk/api/" } ?: "https://$host/api/"

    override fun toString() = host

    companion object {
        @JvmField
        val PROD = Environment("app.lanmezo.com")

        /** A name ("/staging" is staging.lanmezo.com), a host or a URL; empty is [PROD]. */
        @JvmStatic
        fun with(path: String?): Environment {
            val name = path?.trim('/')
            return when {
                name.isNullOrEmpty() -> PROD
                "://" in name -> with(Uri.parse(name))
                '.' in name -> Environment(name)
                else -> Environment("$name.lanmezo.com")
            }
        }

        @JvmStatic
        fun with(uri: Uri): Environment = uri.host?.let { Environment(it) } ?: PROD
    }
}
