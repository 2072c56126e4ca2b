/*
 * Retrofit interface with a single call. It POSTs a CaiDataRequest to api/cai-data and emits the
 * parsed CaiDataResponse through an RxJava Observable once subscribed.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CAIService {
    @POST("api/cai-data")
    @NotNull
    Observable<CaiDataResponse> obtainCaiTokenUrl(@Body @NotNull CaiDataRequest caiDataRequest);
}
