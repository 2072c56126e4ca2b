/*
 * Implements AuthenticationService as a singleton by forwarding each call to a Retrofit proxy of
 * the same interface, which uses Gson for bodies and RxJava2 for results. For registration, login,
 * password setting and token validation, a doOnNext step copies fields of each response into
 * ProfileStore before the response reaches the caller, who gets it unchanged. Retrofit's RxJava2
 * adapter returns cold Observables, so no request is sent and nothing is stored until someone
 * subscribes. Because the stores run inside doOnNext, they finish before downstream observers
 * receive the item.
 */
package it.daltalor.app.axa.com.daltalor.networking

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordResponse
import it.daltalor.app.axa.com.daltalor.networking.models.CreateUserResponse
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinGameResponse
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinResponse
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest
import it.daltalor.app.axa.com.daltalor.networking.models.LoginResponse
import it.daltalor.app.axa.com.daltalor.networking.models.LogoutRequest
import it.daltalor.app.axa.com.daltalor.networking.models.RegistrationRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordResponse
import it.daltalor.app.axa.com.daltalor.networking.models.SaveImageResponse
import it.daltalor.app.axa.com.daltalor.networking.models.SetPasswordRequest
import it.daltalor.app.axa.com.daltalor.networking.models.SetPasswordResponse
import it.daltalor.app.axa.com.daltalor.networking.models.StartTowSessionRequest
import it.daltalor.app.axa.com.daltalor.networking.models.StartTowSessionResponse
import it.daltalor.app.axa.com.daltalor.networking.models.TrackEventRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ValidateTokenRequest
import it.daltalor.app.axa.com.daltalor.networking.models.ValidateTokenResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AuthenticationServiceImpl : AuthenticationService {

    private val TAG = "AuthenticationService"

    /**
     * This is read only once, while the proxy below is built, so assigning a new value later does
     * not change the proxy's base URL.
     */
    private var baseurl = NetworkingUtils.BASEURL

    /**
     * Kotlin initializes object properties in source order, so baseurl must stay declared above
     * this line. Otherwise baseUrl would receive a value that has not been set yet.
     */
    private val service: AuthenticationService = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSafeOkHttpClient())
            .baseUrl(baseurl)
            .build()
            .create(AuthenticationService::class.java)

    override fun createUser(request: RegistrationRequest): Observable<CreateUserResponse> {

        val observable = service.createUser(request)
        // Each flag is stored only when the response carries it. A response with completed=true
        // and validated=null updates only the registration flag and keeps any earlier validation
        // value.
        return observable.doOnNext{
            it.completed?.let{
                ProfileStore.getInstance().storeUserRegistrationCompleted(it)
            }
            it.validated?.let{
                ProfileStore.getInstance().storeUserTokenValidationCompleted(it)
            }
        }
    }

    /**
     * Only a non-null token replaces the stored one. With a plain body type, non-2xx replies
     * arrive through onError, so the store is not touched.
     */
    override fun login(request: LoginRequest): Observable<LoginResponse> {

        val observable = service.login(request)
        return observable.doOnNext{
            it.token?.let{
                ProfileStore.getInstance().storeUserToken(it)
            }
        }
    }

    /**
     * The result type is Response<Void>, so non-2xx replies arrive as normal items rather than
     * errors, and callers must check the status code themselves. ProfileStore is not changed here.
     */
    override fun logout(request: LogoutRequest): Observable<Response<Void>> {
        val observable = service.logout(request)
        return observable.doOnNext{
            it.toString()
        }
    }

    override fun sendFatturaPreventivoImage(filePart: MultipartBody.Part): Observable<SaveImageResponse> {

        val observable = service.sendFatturaPreventivoImage(filePart)
        return observable.doOnNext{
            it.toString()
        }
    }

    override fun sendInventoryImage(filePart: MultipartBody.Part, inventoryId: String?): Observable<SaveImageResponse> {

        val observable = service.sendInventoryImage(filePart, inventoryId)
        return observable.doOnNext{
            it.toString()
        }
    }

    /**
     * access_token goes into the same store slot that login fills, so a successful call here
     * replaces the session token. It also updates the same two flags as createUser.
     */
    override fun setPassword(request: SetPasswordRequest): Observable<SetPasswordResponse> {

        val observable = service.setPassword(request)
        return observable.doOnNext{
            it.access_token?.let{
                ProfileStore.getInstance().storeUserToken(it)
            }

            it.completed?.let{
                ProfileStore.getInstance().storeUserRegistrationCompleted(it)
            }
            it.validated?.let{
                ProfileStore.getInstance().storeUserTokenValidationCompleted(it)
            }
        }
    }

    override fun trackEvent(request: TrackEventRequest): Observable<Response<Void>> {

        val observable = service.trackEvent(request)
        return observable.doOnNext{
            it.toString()
        }
    }

    /**
     * This updates the same two flags as createUser and leaves the stored token alone. A field
     * missing from the response keeps its earlier stored value.
     */
    override fun validateToken(request: ValidateTokenRequest): Observable<ValidateTokenResponse> {

        val observable = service.validateToken(request)
        return observable.doOnNext{
            it.completed?.let{
                ProfileStore.getInstance().storeUserRegistrationCompleted(it)
            }
            it.validated?.let{
                ProfileStore.getInstance().storeUserTokenValidationCompleted(it)
            }
        }
    }

    /**
     * The proxy's Observable is returned with nothing stored, so any token or flags in the
     * response are left to the caller.
     */
    override fun changePassword(request: ChangePasswordRequest): Observable<ChangePasswordResponse> {

        return service.changePassword(request)
    }

    override fun checkInstantWin(): Observable<InstantWinResponse> {

        val observable = service.checkInstantWin()
        return observable.doOnNext{
            it.status.status
        }
    }

    override fun playInstantWin(): Observable<InstantWinGameResponse> {

        val observable = service.playInstantWin()

        return observable.doOnNext{
            it.toString()
        }
    }

    override fun rejectInstantWin(): Observable<InstantWinResponse> {

        val observable = service.rejectInstantWin()
        return observable.doOnNext{
            it.status.status
        }
    }

    /**
     * Passed straight through. Nothing from the response is written to ProfileStore.
     */
    override fun resetPassword(request: ResetPasswordRequest): Observable<ResetPasswordResponse> {

        return service.resetPassword(request)
    }

    /**
     * path and request are forwarded unchanged to the proxy, and no store writes follow.
     */
    override fun startTowSwssion(path: String, request: StartTowSessionRequest): Observable<StartTowSessionResponse> {

        return service.startTowSwssion(path, request)
    }
}
