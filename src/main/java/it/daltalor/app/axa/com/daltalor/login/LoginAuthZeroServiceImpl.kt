/*
 * A singleton builds a Retrofit client for LoginAuthZeroService against NetworkingUtils.BASEURL,
 * using lenient Gson and the RxJava2 adapter. It wraps the generated loginAuthZero so that each
 * response carrying an access_token is stored in ProfileStore before subscribers see it.
 */
package it.daltalor.app.axa.com.daltalor.login

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.models.LoginAuthZeroRequest
import it.daltalor.app.axa.com.daltalor.networking.models.LoginAuthZeroResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object LoginAuthZeroServiceImpl : LoginAuthZeroService {

    /**
     * Properties and init run in declaration order, so gson must stay above init, which passes it
     * to GsonConverterFactory.
     */
    var gson = GsonBuilder().setLenient().create()

    val INSTANCE: LoginAuthZeroService

    init {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(NetworkingUtils.BASEURL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            ).client(getSafeOkHttpClient())
            .build()
        INSTANCE = retrofit.create(LoginAuthZeroService::class.java)
    }

    override fun loginAuthZero(request: LoginAuthZeroRequest): Observable<LoginAuthZeroResponse> {
        // doOnNext stores the token on each emission before it reaches downstream, and a null
        // access_token leaves the stored token untouched.
        return INSTANCE.loginAuthZero(request).doOnNext {
            it.access_token?.let { token ->
                ProfileStore.getInstance().storeUserToken(token)
            }
        }
    }
}
