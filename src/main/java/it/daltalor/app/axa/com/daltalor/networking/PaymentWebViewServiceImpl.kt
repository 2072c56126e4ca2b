/*
 * Exposes a single URL verification call as a singleton backed by a Retrofit proxy of
 * PaymentWebViewService, built once on first use.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object PaymentWebViewServiceImpl : PaymentWebViewService {
    private val TAG: String = "PaymentWebViewService"

    private var baseurl = NetworkingUtils.BASEURL

    private val service: PaymentWebViewService

    /**
     * No converter factory is registered, so results come back only as Retrofit's built-in types,
     * here a raw ResponseBody that the caller must read and close.
     */
    init {
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getSafeOkHttpClient())
                .baseUrl(baseurl)
                .build()
        service = retrofit.create(PaymentWebViewService::class.java)
    }

    override fun verifyUrl(url:String): Observable<ResponseBody> {
        return service.verifyUrl(url);
    }
}
