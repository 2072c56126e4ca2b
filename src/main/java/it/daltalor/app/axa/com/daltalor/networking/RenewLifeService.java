/*
 * Retrofit calls for life renewal. checkDetica GETs a result for one policy, getFields reads the
 * case fields, and save POSTs a prebuilt body to the same path getFields reads from. The nested
 * ContactType enum maps two constants to strings equal to their own names.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.CaseRinnoviVitaResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.DeticaResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RenewLifeService {
    /**
     * Retrofit percent-encodes policyId because encoded is not set, so a '/' in it stays inside
     * the one path segment.
     */
    @GET("api/detica/{policyId}")
    @NotNull
    Observable<DeticaResponse> checkDetica(@Path("policyId") @NotNull String policyId);

    @GET("api/customer-requests/caseRinnoviVita")
    @NotNull
    Observable<CaseRinnoviVitaResponse> getFields();

    @POST("api/customer-requests/caseRinnoviVita")
    @NotNull
    Observable<ResponseBody> save(@Body @NotNull RequestBody requestBody);

    public enum ContactType {
        DETICAKO("DETICAKO"),
        UNVERIFIEDPAYMENT("UNVERIFIEDPAYMENT");

        @NotNull
        private final String value;

        ContactType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }
}
