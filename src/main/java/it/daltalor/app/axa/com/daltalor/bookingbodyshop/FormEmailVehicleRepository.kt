/*
 * Sends a body-shop vehicle email request through Retrofit, with Gson for JSON and RxJava2 to
 * return the call as an Observable. The BookingNetwork service is built once per repository
 * instance.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FormEmailVehicleRepository {
    companion object {
        const val TAG = "FormVehicleRepository"
        /**
         * Read when each instance builds its Retrofit service, so changing it affects only
         * repositories created afterwards.
         */
        var BASE_URL = NetworkingUtils.getBASEURL()
    }


    private val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(BASE_URL)
            .build().create(BookingNetwork::class.java)

    /**
     * The Retrofit RxJava2 Observable is cold, so the request is sent only when the result is
     * subscribed.
     */
    fun emailsVehicleBodyShops(request: FormEmailVehicleRequest): Observable<Any> {
        return retrofit.emailsVehicleBodyShops(request)
                .doOnNext { response ->
                    "emailsVehicleBodyShops: $response"
                }
    }
}
