/*
 * Declares the call that posts a TransformToPolicyRequest to the quote transform endpoint and
 * emits the converted TransformToPolicyResponse.
 */
package it.daltalor.app.axa.com.daltalor.preventivi;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QuotesService {
	@POST("api/quote/transformToPolicy")
    @NotNull
    Observable<TransformToPolicyResponse> transformToPolicy(@Body @NotNull TransformToPolicyRequest model);
}
