/*
 * Gives the FEA signing call through a singleton that implements NewConsensServiceInterface. It
 * does this by forwarding each feaSign request to a Retrofit-generated proxy of that same
 * interface.
 */
package it.daltalor.app.axa.com.daltalor.profile

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignRequest
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NewConsensServiceInterfaceImpl : NewConsensServiceInterface {

    /**
     * Built once, when the object is first accessed. Gson converts the request and response
     * bodies, and the RxJava2 adapter makes each call return an Observable, so the request runs
     * only on subscription.
     */
    private val service: NewConsensServiceInterface = Retrofit.Builder()
            .baseUrl(NetworkingUtils.BASEURL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getSafeOkHttpClient())
            .build()
            .create(NewConsensServiceInterface::class.java)

    override fun feaSign(body: FEASignRequest): Observable<FEASignResponse> = service.feaSign(body)

}
