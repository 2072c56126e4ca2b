/*
 * Declares the Retrofit call that posts a SignRequest as the body to the policy sign endpoint and
 * emits the converted SignResponse.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignService {

	@POST("api/quote/policy/sign")
	@NotNull
	Observable<SignResponse> createSign(@Body @NotNull SignRequest request);
}
