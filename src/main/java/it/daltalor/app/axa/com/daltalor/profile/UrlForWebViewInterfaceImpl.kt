/*
 * Singleton that implements UrlForWebViewInterface by delegating to a Retrofit-generated client of
 * the same interface. init builds Retrofit once, with the RxJava2 call adapter, the Gson
 * converter, the OkHttp client from the networking helper, and the base URL from NetworkingUtils.
 */
package it.daltalor.app.axa.com.daltalor.profile

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequestValidate
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveResponseValidate

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object UrlForWebViewInterfaceImpl: UrlForWebViewInterface {


    private val service: UrlForWebViewInterface

    init {
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getSafeOkHttpClient())
                .baseUrl(NetworkingUtils.BASEURL)
                .build()
        // Retrofit generates the implementation from the interface declaration, so the HTTP
        // details come from that interface.
        service = retrofit.create(UrlForWebViewInterface::class.java)
    }

    /**
     * Passes both arguments through unchanged. The returned Observable sends its request on each
     * subscription, on the subscribing thread.
     */
    override fun getUrlFromSpid(isProd: Boolean, KYCSaveRequest: KYCSaveRequestValidate): Observable<KYCSaveResponseValidate> {
        return service.getUrlFromSpid(isProd, KYCSaveRequest)
    }


}
