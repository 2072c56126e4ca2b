/*
 * Exposes the on/off API as a singleton that forwards each call to a Retrofit-generated
 * implementation of the same interface. Request and response bodies go through Gson, and results
 * come back as RxJava 2 Observables, using the getSafeOkHttpClient client and the shared base URL.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.models.OnOffStateRequest
import it.daltalor.app.axa.com.daltalor.networking.models.OnOffStateResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiOnOffImpl : ApiOnOff {

    /**
     * Built once, on first access to the object, and reused by both methods.
     */
    private val service: ApiOnOff = Retrofit
            .Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(ApiOnOff::class.java)

    override fun changeOnOffState(onOffStateRequest: OnOffStateRequest): Observable<OnOffStateResponse> = service.changeOnOffState(onOffStateRequest)

    /**
     * The uuid is passed on unchanged, null included.
     */
    override fun getInfo(uuid: String?): Observable<OnOffInfoAAI> = service.getInfo(uuid)
}
