/*
 * Builds one shared Retrofit client for the agency endpoints and exposes its two calls. Lenient
 * Gson converts the bodies, and the RxJava2 adapter turns each call into an Observable. Requests
 * use the OkHttp client from getSafeOkHttpClient(false) against NetworkingUtils.BASEURL.
 */
package it.daltalor.app.axa.com.daltalor.agency.service

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyRequest
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyResponse
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AgencyServiceImpl {

    val gson = GsonBuilder().setLenient().create()

    /**
     * Built once, when the object is first accessed; every later call reuses this proxy.
     */
    val INSTANCE: AgencyService = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getSafeOkHttpClient(false))
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(AgencyService::class.java)

    /**
     * No request is sent until the returned Observable is subscribed.
     */
    fun getContactAgency(ndg: String?, operationId: String?): Observable<AgencyResponse> {
        return INSTANCE.getContactAgency(ndg, operationId)
    }

    fun postContactAgency(request: SendAgencyRequest): Observable<SendAgencyResponse> {
        return INSTANCE.postContactAgency(request)
    }
}
