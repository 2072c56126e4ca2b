/*
 * Wraps life-policy renewal calls in a singleton that holds a Retrofit proxy of RenewLifeService
 * with a lenient Gson converter, built once on first access. It fetches renewal form fields, runs
 * checkDetica for one policy id, and saves a JSON request built by the caller.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.models.CaseRinnoviVitaResponse
import it.daltalor.app.axa.com.daltalor.networking.models.DeticaResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// this is a singleton...
object RenewLifeServiceImpl {
    val gson = GsonBuilder().setLenient().create()

    private val instance: RenewLifeService

    init {
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getSafeOkHttpClient(false))
            .baseUrl(NetworkingUtils.BASEURL).build()
        instance = retrofit.create(RenewLifeService::class.java)
    }

    fun getINSTANCE() : RenewLifeService {
        return instance
    }

    /**
     * Parsed by the lenient gson into a typed response; parse failures reach the caller through
     * the Observable's error path.
     */
    fun getFields() : Observable<CaseRinnoviVitaResponse> {
        return instance.getFields()
    }

    fun checkDetica(policyId:String) : Observable<DeticaResponse> {
        return instance.checkDetica(policyId)
    }

    /**
     * The JSONObject is serialized to text and wrapped as an application/json RequestBody, so
     * Retrofit sends it verbatim instead of passing it through the Gson converter.
     */
    fun save(request:JSONObject) : Observable<ResponseBody> {
        val service = instance
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), request.toString())
        return service.save(body)
    }
}
