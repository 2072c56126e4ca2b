package com.lanmezo.libraries.network

/** Creates Retrofit services on the SDK's shared HTTP client; their calls take full URLs. */
interface NetworkConnector {
    fun <T> create(service: Class<T>): T
}
