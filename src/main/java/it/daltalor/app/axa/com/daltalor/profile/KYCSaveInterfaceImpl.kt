/*
 * Saves KYC data through a Retrofit implementation of KYCSaveInterface that is built once, in the
 * object's init block. The public method only passes the request on and returns the Observable
 * from Retrofit.
 */
package it.daltalor.app.axa.com.daltalor.profile

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequest
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveResponse

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object KYCSaveInterfaceImpl : KYCSaveInterface {
    private val service: KYCSaveInterface

    init {

        // Lenient Gson lets the converter accept response JSON that Gson's strict parser would
        // reject.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // The base URL and the client from getSafeOkHttpClient are shared with the other KYC
        // service; the RxJava2 adapter is what lets saveKYCData return an Observable.
        val retrofit = Retrofit.Builder()
                .baseUrl(NetworkingUtils.BASEURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getSafeOkHttpClient())
                .build()

        // The service must be created after the Gson and Retrofit setup above, because the
        // property is assigned only here.
        service = retrofit.create(KYCSaveInterface::class.java)
    }

    override fun saveKYCData(spidRequest: KYCSaveRequest): Observable<KYCSaveResponse> {
        return service.saveKYCData(spidRequest)
    }
}
