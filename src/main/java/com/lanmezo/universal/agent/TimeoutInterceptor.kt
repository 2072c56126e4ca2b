/*
 * OkHttp interceptor that reads Timeout annotations from the Retrofit method behind a request and
 * applies them to the chain before proceeding.
 */
package com.lanmezo.universal.agent

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // Retrofit sets the Invocation tag; a request made without it has no tag, so method is
        // null and the chain proceeds unchanged.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()

        val timeout = method?.getAnnotation(Timeout::class.java)
        val connectTimeout = method?.getAnnotation(Timeout.Connect::class.java)
        val readTimeout = method?.getAnnotation(Timeout.Read::class.java)
        val writeTimeout = method?.getAnnotation(Timeout.Write::class.java)

        var newChain = chain

        // The specific annotation wins. For example, Timeout(SECONDS, connect = 5) together with
        // Connect(MILLISECONDS, 500) gives a 500 ms connect timeout.
        if (connectTimeout != null) {
            newChain = newChain.withConnectTimeout(connectTimeout.value, connectTimeout.unit)
        } else if (timeout != null && timeout.connect >= 0) {
            newChain = newChain.withConnectTimeout(timeout.connect, timeout.unit)
        }

        if (writeTimeout != null) {
            newChain = newChain.withWriteTimeout(writeTimeout.value, writeTimeout.unit)
        } else if (timeout != null && timeout.write >= 0) {
            newChain = newChain.withWriteTimeout(timeout.write, timeout.unit)
        }

        if (readTimeout != null) {
            newChain = newChain.withReadTimeout(readTimeout.value, readTimeout.unit)
        } else if (timeout != null && timeout.read >= 0) {
            newChain = newChain.withReadTimeout(timeout.read, timeout.unit)
        }

        // Each withXTimeout call returns a new chain, which is why the variable is reassigned;
        // proceeding on the original chain would drop the overrides.
        return newChain.proceed(request)
    }
}
