/*
 * Answers holiday queries by passing each call to a Retrofit client built once, on the object's
 * first use, with an RxJava2 call adapter and lenient Gson parsing. The returned Observables set
 * no threads, so callers pick where they run.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.models.HolidayRequest
import it.daltalor.app.axa.com.daltalor.networking.models.HolidayResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HolidayServiceImpl : HolidayService {

    private val TAG = "HolidayService"

    /**
     * This must stay above holidayService, because property initializers run top to bottom and the
     * client reads this value as it is built.
     */
    private var baseurl: String = NetworkingUtils.BASEURL

    private val holidayService: HolidayService = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .client(getSafeOkHttpClient())
        .baseUrl(baseurl)
        .build()
        .create<HolidayService>(HolidayService::class.java!!)

    override fun getHolidays(): Observable<Array<String>> = holidayService.getHolidays().doOnNext { it.toString() }

    override fun checkDate(request: HolidayRequest): Observable<HolidayResponse> = holidayService.checkDate(request).doOnNext { it.toString() }

}
