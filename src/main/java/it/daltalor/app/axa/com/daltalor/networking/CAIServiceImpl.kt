/*
 * Exposes CAIService as a process-wide singleton that forwards each call to a Retrofit proxy. The
 * proxy is built once, when the object is first accessed, against NetworkingUtils.BASEURL with
 * Gson conversion and RxJava2 Observable results.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataRequest
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CAIServiceImpl: CAIService{

    private var baseurl: String = NetworkingUtils.BASEURL

    private val TAG: String = "CAIService"

    /**
     * baseurl is read only while this initializer runs, so later changes to it do not reach the
     * proxy.
     */
    private val retrofitService: CAIService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(baseurl)
            .build()
            .create(CAIService::class.java)

    override fun obtainCaiTokenUrl(request: CaiDataRequest): Observable<CaiDataResponse> = retrofitService.obtainCaiTokenUrl(request)

}
