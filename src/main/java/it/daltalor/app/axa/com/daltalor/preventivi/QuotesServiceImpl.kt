/*
 * Singleton QuotesService that hands calls to a Retrofit-generated implementation. That
 * implementation uses RxJava2 call adapters, Gson conversion, the client from getSafeOkHttpClient
 * and NetworkingUtils.BASEURL.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object QuotesServiceImpl : QuotesService {
    /**
     * Built once when the object is initialized, so every caller shares this Retrofit instance and
     * its client.
     */
    private val service : QuotesService =
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getSafeOkHttpClient())
                .baseUrl(NetworkingUtils.BASEURL)
                .build()
                .create(QuotesService::class.java)

    /**
     * Returns the Retrofit Observable as it is. The request is made when that Observable is
     * subscribed to, not when this method is called.
     */
    override fun transformToPolicy(proposal: TransformToPolicyRequest): Observable<TransformToPolicyResponse> =
        service.transformToPolicy(proposal)
}
