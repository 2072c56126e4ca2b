/*
 * Supplies a Retrofit instance with Gson conversion over an OkHttp client that adds a user-agent
 * interceptor, a content-type network interceptor and a logging network interceptor. The base URL
 * lives in companion state shared by all module instances. initBaseUrl, or initDeveloperBaseUrl,
 * which takes precedence, must be called before provideRetrofit. The version name and number
 * passed to the constructor feed the user agent.
 */
package com.lanmezo.httpclient.di

import android.content.Context
import android.content.pm.ApplicationInfo

import com.lanmezo.httpclient.LanmeZoHeaders
import com.lanmezo.httpclient.interceptors.ContentTypeInterceptor
import com.lanmezo.httpclient.interceptors.UserAgentInterceptor
import com.lanmezo.pratik.extensions.appVersionCode

import dagger.Module
import dagger.Provides

import java.net.MalformedURLException
import java.net.URL

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class HttpClientModule(private val versionName: String, private val versionMucl: Int) {
    companion object {
        private var developerBaseUrl: URL? = null

        /**
         * If neither init function has run, reading this in provideRetrofit throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var baseUrl: URL

        /**
         * URL(url) throws MalformedURLException for an unparseable string here too; only
         * initDeveloperBaseUrl declares it for Java callers.
         */
        fun initBaseUrl(url: String) {
            baseUrl = URL(url)
        }

        @Throws(MalformedURLException::class)
        fun initDeveloperBaseUrl(url: String) {
            developerBaseUrl = URL(url)
        }
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit, and Retrofit rejects a base URL whose
     * path does not end in "/".
     */
    @Provides
    fun provideRetrofit(
        context: Context
    ) = Retrofit.Builder()
        .baseUrl(developerBaseUrl ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    interceptor = UserAgentInterceptor(
                        appVersion = context.appVersionCode(),
                        packageName = context.packageName,
                        versionName = versionName,
                        versionMucl = versionMucl
                    )
                )
                .addNetworkInterceptor(interceptor = ContentTypeInterceptor)
                .addNetworkInterceptor(
                    interceptor = HttpLoggingInterceptor().apply {
                        // Debuggable builds log full bodies (BODY); only the Authorization value
                        // is redacted. Network interceptors run in the order added, so the logger
                        // sees requests after ContentTypeInterceptor.
                        level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            HttpLoggingInterceptor.Level.BODY
                        } else {
                            HttpLoggingInterceptor.Level.NONE
                        }
                        // Redaction changes only the logged text; the header is still sent with
                        // the request.
                        redactHeader(LanmeZoHeaders.Authorization.Key)
                    }
                )
                .build()
        )
        .build()
}
