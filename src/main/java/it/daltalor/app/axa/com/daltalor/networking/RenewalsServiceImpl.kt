/*
 * Provides one shared RenewalsService whose calls are sent by a Retrofit proxy that returns
 * RxJava2 Observables and reads and writes bodies with Gson. The object builds the proxy once,
 * when it is first used, and passes each call straight to it.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RenewalsServiceImpl : RenewalsService {

    private val service: RenewalsService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(RenewalsService::class.java)

    /**
     * Returns the raw ResponseBody, so any parsing of the reply is left to the subscriber.
     */
    override fun sendRedemption(request: RedeemSendRequest): Observable<ResponseBody> {
        return service.sendRedemption(request)
    }
}
