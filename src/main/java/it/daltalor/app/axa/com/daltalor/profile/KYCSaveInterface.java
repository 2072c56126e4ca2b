/*
 * Declares the POST that sends a KYCSaveRequest and emits a KYCSaveResponse. The leading slash
 * resolves the path from the host root rather than the base URL path.
 */
package it.daltalor.app.axa.com.daltalor.profile;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface KYCSaveInterface {

	@POST("/v1/api/kyc/save")
	@NotNull
	Observable<KYCSaveResponse> saveKYCData(@Body @NotNull KYCSaveRequest kycKycSaveRequest);
}
