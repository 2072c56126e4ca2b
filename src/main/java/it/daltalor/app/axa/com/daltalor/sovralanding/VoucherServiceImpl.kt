/*
 * Wraps one Retrofit VoucherService so callers can load voucher fields and save a voucher, both as
 * JSONObject streams. Each method picks the AMPS or the standard endpoint from isAmps, then reads
 * the raw response body as a string and parses it into a JSONObject inside switchMap.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object VoucherServiceImpl {

    /**
     * Built once, when the object is first used; the RxJava2 adapter makes the endpoints return
     * Observables, and the bodies are parsed by hand with org.json.
     */
    private val voucherService = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(getSafeOkHttpClient())
        .baseUrl(NetworkingUtils.BASEURL)
        .build()
        .create(VoucherService::class.java)

    fun getFields(isAmps: Boolean): Observable<JSONObject> {
        return if (isAmps) {
            // it.string() consumes the body, and a body that is not a JSON object makes JSONObject
            // throw, which reaches subscribers as onError.
            voucherService.getFieldsAMPS().switchMap { Observable.just(JSONObject(it.string())) }
        } else voucherService.getFields().switchMap { Observable.just(JSONObject(it.string())) }
    }

    fun save(request: JSONObject, isAmps: Boolean): Observable<JSONObject> {

        return if (isAmps) {
            // The request is serialized with toString() and sent as an application/json body; the
            // two branches differ only in the endpoint.
            voucherService.saveAMPS(
                RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    request.toString()
                )
            )
                .switchMap { Observable.just(JSONObject(it.string())) }
        } else
            voucherService.save(
                RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    request.toString()
                )
            )
                .switchMap { Observable.just(JSONObject(it.string())) }
    }
}
