/*
 * ClippyService singleton that delegates getConversation to a Retrofit-generated implementation,
 * created once when the object first loads, using the shared base URL, the OkHttp client from
 * getSafeOkHttpClient, and the Gson and RxJava2 adapters.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationRequest
import it.daltalor.app.axa.com.daltalor.networking.models.GetConversationResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ClippyServiceImpl : ClippyService {

    private var baseurl: String = NetworkingUtils.BASEURL

    /**
     * baseurl must stay declared above this property, because object initializers run top to
     * bottom.
     */
    private val retrofitService: ClippyService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(baseurl)
            .build()
            .create(ClippyService::class.java)

    override fun getConversation(request: ConversationRequest):
            Observable<GetConversationResponse> = retrofitService.getConversation(request)

}
