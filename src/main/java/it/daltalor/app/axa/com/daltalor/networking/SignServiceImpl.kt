/*
 * Provides one shared SignService whose createSign call is sent by a Retrofit proxy that returns
 * RxJava2 Observables and uses Gson, built once when the object is first used.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignRequest
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object SignServiceImpl : SignService {

    /**
     * This must stay declared above service, because initializers run in order and the builder
     * reads it. Assigning it later does not redirect calls, since the proxy is already built.
     */
    private var baseurl = NetworkingUtils.BASEURL;

    private val service: SignService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(baseurl)
            .build()
            .create(SignService::class.java)

    override fun createSign(request: SignRequest): Observable<SignResponse> {
        return service.createSign(request);
    }
}
