/*
 * Gives the app one shared Retrofit proxy of RegulatoryAcknowledgmentService, built on first
 * access with a lenient Gson converter, along with thin wrappers for reading and saving regulatory
 * acknowledgments. Callers can use the wrappers or take the proxy itself through getINSTANCE.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentOperationType
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentRequest
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentServiceResponse

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// this is a singleton...
object RegulatoryAcknowledgmentServiceImpl {
    /**
     * Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
     * single-quoted strings; the instance is public, so other code can reuse it.
     */
    val gson = GsonBuilder().setLenient().create()

    private val instance: RegulatoryAcknowledgmentService

    init {
        // The converter is given the lenient gson above instead of a default Gson.
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getSafeOkHttpClient(false))
                .baseUrl(NetworkingUtils.BASEURL).build()
        instance = retrofit.create(RegulatoryAcknowledgmentService::class.java)
    }

    /**
     * Returns the same proxy on every call, giving access to any endpoint of the interface, not
     * only the two wrapped below.
     */
    fun getINSTANCE() : RegulatoryAcknowledgmentService {
        return instance
    }

    /**
     * Forwards all six arguments unchanged and in the same order; to, from and policyIdentifier
     * may be null and are passed on as null.
     */
    fun getRegulatoryAcknowledgment(
            operationType: RegulatoryAcknowledgmentOperationType, branch: String,
            accountManagerId: String,to: String?,from: String?, policyIdentifier: String?
    ) : Observable<RegulatoryAcknowledgmentServiceResponse> {
        return instance.getRegulatoryAcknowledgment(
                operationType, branch, accountManagerId, to, from, policyIdentifier
        )
    }

    /**
     * Nothing is sent until the returned Observable is subscribed.
     */
    fun saveRegulatoryAcknowledgment(request : RegulatoryAcknowledgmentRequest
    ) : Observable<ResponseBody> {
        return instance.saveRegulatoryAcknowledgment(request)
    }
}
