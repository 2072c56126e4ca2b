/*
 * Exposes the document-rule endpoints through one Retrofit-built proxy of the same interface, so
 * callers use this object while the generated client does the HTTP work. Each method forwards its
 * argument unchanged and returns the proxy's RxJava 2 Observable.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@StabilityInferred(parameters = 0)
object DocumentiSensibiliServiceImpl : DocumentiSensibiliService {

    /**
     * Built once, when the object is first used; responses are parsed with Gson, calls go through
     * getSafeOkHttpClient against NetworkingUtils.BASEURL, and the RxJava2 adapter wraps them as
     * Observables.
     */
    private val service: DocumentiSensibiliService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(DocumentiSensibiliService::class.java)

    override fun createDocumentRule(request: DocumentiSensibiliDTO): Observable<Response<Void>> {
        return service.createDocumentRule(request)
    }

    /**
     * No request is sent until the returned Observable is subscribed to.
     */
    override fun getDocumentWithRules(claimId: String): Observable<List<MyRequestDetailDocument>> {
        return service.getDocumentWithRules(claimId)
    }
}
