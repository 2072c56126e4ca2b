package com.lanmezo.universal.api

import android.net.Uri

/**
 * A server of the SDK, by host. The Java system property backend.url, when set, replaces every
 * server (its SDK API lives under /sdk/api/ there); it is read when the environment is made.
 */
data class Environment private constructor(private val host: String, private val baseUrl: String) {
    constructor(host: String) : this(host, System.getProperty("backend.url")?.let { "$it/sdk/api/" } ?: "https://$host/api/")

    fun baseUrl(): String = baseUrl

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
