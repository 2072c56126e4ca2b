/*
 * Offers redemption form and save calls as a singleton over a Retrofit proxy of
 * RedemptionsService, built once on first use. Three methods fetch form field definitions for
 * different policy families, and save picks one of three endpoints from the policy and posts a
 * JSON object built by the caller.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RedemptionsServiceImpl {

    private val service:RedemptionsService

    init {
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL).build()
        service = retrofit.create(RedemptionsService::class.java)
    }

    /**
     * Only this fetch is parsed by Gson into a typed response; the other two return the raw body
     * for the caller to parse.
     */
    fun getFieldsVita() : Observable<RedemptionsResponse> {
        return service.getFieldsVita()
    }

    fun getFieldsPrevidenza() : Observable<ResponseBody> {
        return service.getFieldsPrevidenza()
    }

    fun getFieldsCollettive() : Observable<ResponseBody> {
        return service.getFieldsCollettive()
    }

    /**
     * The collective flag is checked before the type, so a collective unit-link policy goes to
     * saveCollettive; any flag value other than true with a type other than UNIT_LINK_PRODUCT goes
     * to saveVita.
     */
    fun save(policy:Policy, request:JSONObject) : Observable<ResponseBody> {
        // Each branch posts the JSONObject's text as an application/json RequestBody, which
        // Retrofit sends as is without using the Gson converter.
        val serviceCall = if(policy.lsCollettive == true) {
            service.saveCollettive(request.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        } else if(policy.type == PolicyType.UNIT_LINK_PRODUCT) {
            service.savePrevidenza(request.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        } else {
            service.saveVita(request.toString().toRequestBody("application/json".toMediaTypeOrNull()))
        }
        return serviceCall
    }
}
