package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context
import android.content.Intent
import android.os.Build
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.viewmodels.BFFError
import it.daltalor.app.axa.com.daltalor.viewmodels.ErrorLocation
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

private const val LOSSTYPE_KASKO = "Kasko"
private val HTTP_BODY_LOGGING = false

/**
 * Each listed host accepts a connection only if a certificate in its chain matches one of that
 * host's SHA-256 pins; one match is enough. Hosts not listed here are not pinned.
 */
val certificatePinner = CertificatePinner.Builder()
        .add("stg-middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("stg-middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("stg-middleware.insurer.example", "sha256/ZamjdJGHJ1eGwm5eq8vbPywyAp6Af2x+km/NRYD3nDA=")
        .add("stg-middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("stg-middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("pp-middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("pp-middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("pp-middleware.insurer.example", "sha256/ZamjdJGHJ1eGwm5eq8vbPywyAp6Af2x+km/NRYD3nDA=")
        .add("pp-middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("pp-middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("partner.claims-vendor.example", "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=")
        .add("partner-prod.claims-vendor.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        .add("gateway.claims-vendor.example","sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
        .build()

/**
 * Returns the request body as UTF-8 text. A missing body gives an empty string, and an IOException
 * gives fixed placeholder text.
 */
private fun bodyToString(request: Request): String {
    return try {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        "did not work"
    }

}

/**
 * Adds one bracketed entry per GraphQL error and returns an empty string when there are none, so
 * callers can test isEmpty().
 */
fun checkErrors(methodName: String, response: com.apollographql.apollo.api.Response<*>): String {
    val errors = StringBuilder()

    if (response.hasErrors()) {
        response.errors?.let { errorsList ->
            for (error in errorsList) {
                errors.append("[ERROR = method : \"${methodName}\"; message : \"${error.message}\";]")
            }
        }

    }

    return errors.toString()
}

/**
 * Each call builds a separate client with a 60 s connect timeout and a 120 s read timeout.
 */
fun getSafeOkHttpClient(convertAndLog: Boolean = true): OkHttpClient {
    try {
        val okHttpClientBuilder = OkHttpClient.Builder()

        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS)

        okHttpClientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()

                if (HTTP_BODY_LOGGING) {
                    val bodyStr = "REQ" + bodyToString(request)
                }

                // The request is rebuilt with the same method and body so that headers can be
                // added to it.
                val builder = request.newBuilder().method(request.method, request.body)

                builder.addHeader("User-Agent", createUserAgent())
                builder.addHeader("Target-Type", "DaltaLor")

                // The strong token is preferred; userToken is used only when it is null.
                val token =
                    ProfileStore.instance.strongUserToken ?: ProfileStore.instance.userToken
                builder.addHeader("Authorization", "Bearer $token")

                // On HTTP 401 (session expired) force a logout, except for login/logout calls
                val response = chain.proceed(builder.build())
                if (response.code == 401) {

                    // The match runs on the full URL and ignores case, so a query string after
                    // /login or /logout stops it from matching.
                    if (!request.url.toString().endsWith("/login", true) && !request.url.toString().endsWith("/logout", true)) {

                        // The 401 response is still returned to the caller after the broadcast and
                        // the local cleanup.
                        appContext?.sendBroadcast(Intent("com.dalnetix.app.daltalor.it.LOGOUT"))

                        val sharedPref = ProfileStore.instance.application.getSharedPreferences("MCM", Context.MODE_PRIVATE)
                        sharedPref.edit().remove("masterContactKeyCF").apply()
                        ProfileStore.instance.alreadyEnable = false
                    }
                }

                // When logging is on, the body is read and replaced with a fresh copy, because a
                // response body can only be consumed once.
                return if (HTTP_BODY_LOGGING && convertAndLog) bodyToString(response) else response
            }
        })

        okHttpClientBuilder.certificatePinner(certificatePinner)
        return okHttpClientBuilder.build()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

}

/**
 * A missing uuid attribute becomes the text "null". The path is null unless it is an ArrayList;
 * for example, ["a","b"] becomes "a -> b".
 */
fun transformError(list: List<com.apollographql.apollo.api.Error>): List<BFFError> = list.map {
    BFFError(
        uuid = "${it.customAttributes["uuid"]}",
        message = it.message,
        locations = it.locations.map { l ->
            ErrorLocation(
                line = l.line,
                column = l.column
            )
        },
        path = (it.customAttributes["path"] as? ArrayList<*>)?.joinToString(" -> ")?.trim()
    )
}

private fun bodyToString(response: Response): Response {
    val contentType = response.body?.contentType()
    val content = response.body?.string()
    val bodyStr = "RESP" + content
    return response.newBuilder().body(ResponseBody.create(contentType, content ?: "")).build()
}

/**
 * For example, with manufacturer Foo, model Bar, release 13 and SDK 33 this gives "Foo_Bar_13
 * (33)_[4.13.0]_[90706978]".
 */
private fun createUserAgent() =
        "${Build.MANUFACTURER}_${Build.MODEL}" +
                "_${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})" +
                "_[4.13.0]_[90706978]"
