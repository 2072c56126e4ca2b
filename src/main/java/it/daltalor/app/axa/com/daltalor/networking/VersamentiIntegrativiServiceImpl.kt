/*
 * Shares one Retrofit proxy for the supplementary payments endpoints, built once when the object
 * is first used with an RxJava2 adapter and Gson. getFields returns the form definition already
 * parsed, and save posts a caller-built JSON object.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object VersamentiIntegrativiServiceImpl {

    private val service: VersamentiIntegrativiService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(VersamentiIntegrativiService::class.java)

    /**
     * The JSONObject is turned into a string and sent as a raw application/json body, so the Gson
     * converter never sees the request and the keys go out exactly as the caller set them.
     */
    fun save(request: JSONObject): Observable<ResponseBody> =
            service.save(RequestBody.create("application/json".toMediaTypeOrNull(), request.toString()))

    fun getFields(): Observable<VersamentiIntegrativiResponse> = service.getFields()

}
