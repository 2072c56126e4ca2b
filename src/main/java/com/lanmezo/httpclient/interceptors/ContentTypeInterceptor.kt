package com.lanmezo.httpclient.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** The v3 API speaks JSON:API: bodies are sent and answers asked for as application/vnd.api+json. */
object ContentTypeInterceptor : Interceptor {
    private const val JsonApi = "application/vnd.api+json"

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder()
        .header("Accept", JsonApi)
        .apply { if (chain.request().body != null) header("Content-Type", JsonApi) }
        .build()
        .let { chain.proceed(it) }
}
