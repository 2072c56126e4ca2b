/*
 * Declares the Retrofit calls for account handling, instant-win, file upload, tow sessions and
 * event tracking. Each method maps to one relative path, which is resolved against the Retrofit
 * base URL, and returns an RxJava Observable that runs the request when subscribed. Request bodies
 * are serialized by whatever converter the Retrofit instance is built with. The calls typed
 * Response<Void> expose only the status and headers, while the rest emit a parsed response model.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.ChangePasswordResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.CreateUserResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinGameResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.LoginResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.LogoutRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.RegistrationRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.ResetPasswordResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.SaveImageResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.SetPasswordRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.SetPasswordResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.StartTowSessionRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.StartTowSessionResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.TrackEventRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.ValidateTokenRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.ValidateTokenResponse;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthenticationService {
    @POST("api/userManagement/password/change")
    @NotNull
    Observable<ChangePasswordResponse> changePassword(@Body @NotNull ChangePasswordRequest changePasswordRequest);

    @GET("api/instantwin")
    @NotNull
    Observable<InstantWinResponse> checkInstantWin();

    @POST("api/userManagement/user")
    @NotNull
    Observable<CreateUserResponse> createUser(@Body @NotNull RegistrationRequest registrationRequest);

    @POST("api/login")
    @NotNull
    Observable<LoginResponse> login(@Body @NotNull LoginRequest loginRequest);

    /**
     * Wrapped in Response<Void> so the caller sees the HTTP status. Retrofit's RxJava adapter
     * emits non-2xx replies here as values rather than as errors, and only network failures reach
     * onError.
     */
    @POST("api/logout")
    @NotNull
    Observable<Response<Void>> logout(@Body @NotNull LogoutRequest logoutRequest);

    /**
     * Shares the api/instantwin path with checkInstantWin; only the HTTP method differs, PUT here
     * instead of GET.
     */
    @PUT("api/instantwin")
    @NotNull
    Observable<InstantWinGameResponse> playInstantWin();

    @PUT("api/instantwin/reject")
    @NotNull
    Observable<InstantWinResponse> rejectInstantWin();

    @POST("api/userManagement/password/reset")
    @NotNull
    Observable<ResetPasswordResponse> resetPassword(@Body @NotNull ResetPasswordRequest resetPasswordRequest);

    /**
     * Both upload methods post a single multipart part to the same api/file/ path. They differ
     * only in that sendInventoryImage also adds a predictions query parameter.
     */
    @Multipart
    @POST("api/file/")
    @NotNull
    Observable<SaveImageResponse> sendFatturaPreventivoImage(@Part @NotNull MultipartBody.Part part);

    /**
     * When predictions is null, Retrofit leaves the query parameter out entirely rather than
     * sending an empty value.
     */
    @Multipart
    @POST("api/file/")
    @NotNull
    Observable<SaveImageResponse> sendInventoryImage(@Part @NotNull MultipartBody.Part part, @Query("predictions") @Nullable String predictions);

    @POST("api/userManagement/password/set")
    @NotNull
    Observable<SetPasswordResponse> setPassword(@Body @NotNull SetPasswordRequest setPasswordRequest);

    /**
     * With encoded = true, sessionId is inserted as given without percent-encoding, so a '/' or
     * '?' in it changes the request path; for example, "a/b" yields api/towSession/a/b.
     */
    @POST("api/towSession/{sessionId}")
    @NotNull
    Observable<StartTowSessionResponse> startTowSwssion(@Path(encoded = true, value = "sessionId") @NotNull String sessionId, @Body @NotNull StartTowSessionRequest startTowSessionRequest);

    /**
     * As with logout, only the status matters here, and no response body is parsed.
     */
    @POST("api/events")
    @NotNull
    Observable<Response<Void>> trackEvent(@Body @NotNull TrackEventRequest trackEventRequest);

    @POST("api/userManagement/token")
    @NotNull
    Observable<ValidateTokenResponse> validateToken(@Body @NotNull ValidateTokenRequest validateTokenRequest);
}
