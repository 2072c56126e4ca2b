package com.lanmezo.universal.api

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/** Tags each request with its own X-Request-Id, so both sides can log it. */
class RequestIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Request-Id", UUID.randomUUID().toString()).build())
}
