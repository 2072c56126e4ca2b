/*
 * Declares a PUT that sends a KYCSaveRequestValidate and emits a KYCSaveResponseValidate. The
 * boolean flag is always appended as the ecollaboration query parameter, written as true or false.
 */
package it.daltalor.app.axa.com.daltalor.profile;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequestValidate;
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveResponseValidate;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UrlForWebViewInterface {

    @PUT("api/spid/request")
    @NotNull
    Observable<KYCSaveResponseValidate> getUrlFromSpid(@Query("ecollaboration") boolean eCollaboration, @Body @NotNull KYCSaveRequestValidate kycSaveRequestValidate);
}
