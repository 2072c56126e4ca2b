/*
 * Declares the PUT that sends a KYCLinkRequest and emits a KYCLinkResponse. The leading slash
 * resolves the path from the host root, dropping any base URL path.
 */
package it.daltalor.app.axa.com.daltalor.profile;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.KYCLinkRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.KYCLinkResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface KYCLinkInterface {
	@PUT("/v1/api/kyc/request")
    @NotNull
    Observable<KYCLinkResponse> requestKYCData(@Body @NotNull KYCLinkRequest kycKycRequest);
}
