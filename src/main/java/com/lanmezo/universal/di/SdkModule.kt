/*
 * Supplies the SDK graph's own bindings from a Context given at construction. The network
 * connector is built as a chain: a logging interceptor goes into an OkHttp client, Retrofit uses
 * that client with a Gson converter and an RxJava 3 call adapter, and NetworkConnectorImpl wraps
 * the resulting Retrofit. The other providers hand out the stored context, the two schedulers
 * under their qualifiers, and the SDKInjectorI implementation.
 */
package com.lanmezo.universal.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.gson.GsonBuilder
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.universal.internal.ui.NetworkConnectorImpl
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SdkModule(private val context: Context) {

    /**
     * SdkScope makes this chain run once per component, so all consumers share one client and one
     * Retrofit instance.
     */
    @SdkScope
    @Provides fun provideNetworkConnector(): NetworkConnector {

        val logging = HttpLoggingInterceptor()
        // In debuggable builds, BODY logs the headers and full bodies of every request and response
        // made through this client; other builds log nothing.
        logging.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE

        // A default Gson with no custom adapters or naming policy, so JSON keys map to field names
        // exactly as declared.
        val gson = GsonBuilder()
                .create()

        val converter = GsonConverterFactory.create(gson)
        val rxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()


        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        val retrofit = Retrofit.Builder()
                .baseUrl("https://www.vendor.example")
                .addConverterFactory(converter)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .client(client)
                .build()

        return NetworkConnectorImpl(retrofit)
    }

    @ApplicationContext
    @SdkScope
    @Provides
    @JvmName("provideApplicationContext\$sdk_installedRelease")
    internal fun provideApplicationContext(): Context = context

    @IOScheduler
    @SdkScope
    @Provides
    @JvmName("provideRxJava2ExecutionScheduler\$sdk_installedRelease")
    internal fun provideRxJava2ExecutionScheduler(): Scheduler = Schedulers.io()

    @MainScheduler
    @SdkScope
    @Provides
    @JvmName("provideRxJava2PostExecutionScheduler\$sdk_installedRelease")
    internal fun provideRxJava2PostExecutionScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * The component passes itself in here, so the returned injector forwards back into this same
     * scoped graph.
     */
    @SdkScope
    @Provides
    @JvmName("provideSDKInjector\$sdk_installedRelease")
    internal fun provideSDKInjector(sdkComponent: SdkComponent): SDKInjectorI {
        return SDKInjectorImpl(sdkComponent)
    }
}
