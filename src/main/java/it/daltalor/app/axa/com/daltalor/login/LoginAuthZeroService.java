/*
 * Retrofit interface with a single call. It POSTs a LoginAuthZeroRequest as the body to the
 * relative path api/authZero and emits the parsed LoginAuthZeroResponse through an RxJava
 * Observable.
 */
package it.daltalor.app.axa.com.daltalor.login;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.LoginAuthZeroRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.LoginAuthZeroResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginAuthZeroService {
    @POST("api/authZero")
    @NotNull
    Observable<LoginAuthZeroResponse> loginAuthZero(@Body @NotNull LoginAuthZeroRequest loginAuthZeroRequest);
}
