/*
 * Makes KYC link requests as an RxJava Observable by passing each call to a Retrofit
 * implementation of the same interface. The object creates that implementation once, the first
 * time it is accessed.
 */
package it.daltalor.app.axa.com.daltalor.profile

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.models.KYCLinkRequest
import it.daltalor.app.axa.com.daltalor.networking.models.KYCLinkResponse

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object KYCLinkRequestInterfaceImpl : KYCLinkInterface {

    /**
     * Uses the default Gson converter, an RxJava2 call adapter so calls can return Observable, and
     * the client from getSafeOkHttpClient against NetworkingUtils.BASEURL.
     */
    private val service: KYCLinkInterface = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(KYCLinkInterface::class.java)

    /**
     * Returns the Observable straight from Retrofit, so when the request is sent and how errors
     * arrive depend on the subscriber.
     */
    override fun requestKYCData(kycLinkRequest: KYCLinkRequest): Observable<KYCLinkResponse> {
        return service.requestKYCData(kycLinkRequest)
    }
}
