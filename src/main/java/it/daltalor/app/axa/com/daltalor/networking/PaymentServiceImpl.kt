/*
 * Provides payment checking and creation as a process-wide singleton that implements
 * PaymentService by forwarding each method to a Retrofit proxy of the same interface. The proxy is
 * built once in init, when the object is first touched, so the base URL and HTTP client in effect
 * at that moment serve every later call.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.networking.models.CheckPaymentRequest
import it.daltalor.app.axa.com.daltalor.networking.models.CheckPaymentResponse
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentRequest
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentResponse

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object PaymentServiceImpl : PaymentService {
    private val TAG: String = "PaymentService"

    /**
     * Read only by init, so assigning it afterwards does not change where requests go.
     */
    private var baseurl = NetworkingUtils.BASEURL

    private val service: PaymentService

    init {
        // The RxJava2 adapter lets the interface return Observable, and the Gson converter turns
        // request models into JSON bodies and parses the responses into the model classes.
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getSafeOkHttpClient())
                .baseUrl(baseurl)
                .build()
        service = retrofit.create(PaymentService::class.java)
    }

    /**
     * Returns a cold Observable: the request is sent only when the caller subscribes, and it runs
     * on the subscribing thread.
     */
    override fun checkPayment(request:CheckPaymentRequest): Observable<CheckPaymentResponse> {
        return service.checkPayment(request)
    }

    override fun createPayment(request: CreatePaymentRequest): Observable<CreatePaymentResponse> {
        return service.createPayment(request)
    }
}
