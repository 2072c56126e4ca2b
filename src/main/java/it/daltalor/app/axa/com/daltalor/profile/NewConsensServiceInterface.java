/*
 * Declares the POST that sends a FEASignRequest to the e-collaboration signing endpoint and emits
 * a FEASignResponse.
 */
package it.daltalor.app.axa.com.daltalor.profile;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.FEASignRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewConsensServiceInterface {

    @POST("api/ecollaboration/fea-sign")
    @NotNull
    Observable<FEASignResponse> feaSign(@Body @NotNull FEASignRequest request);
}
