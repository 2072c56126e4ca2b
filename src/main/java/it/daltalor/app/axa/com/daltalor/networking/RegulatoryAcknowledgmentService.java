/*
 * Reads and saves regulatory acknowledgments on one path, api/regulatories/acknowledgment, using
 * GET to read and POST to save.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentOperationType;
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.regulatory.RegulatoryAcknowledgmentServiceResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegulatoryAcknowledgmentService {
    /**
     * operation-type, branch and account-manager-id are always sent, while proposal-number,
     * policy-number and title-id are left out of the query whenever they are null. The operation
     * type is turned into text by Retrofit's string conversion, which by default is its toString.
     */
    @GET("api/regulatories/acknowledgment")
    @NotNull
    Observable<RegulatoryAcknowledgmentServiceResponse> getRegulatoryAcknowledgment(@Query("operation-type") @NotNull RegulatoryAcknowledgmentOperationType regulatoryAcknowledgmentOperationType, @Query("branch") @NotNull String branch, @Query("account-manager-id") @NotNull String accountManagerId, @Query("proposal-number") @Nullable String proposalNumber, @Query("policy-number") @Nullable String policyNumber, @Query("title-id") @Nullable String titleId);

    @POST("api/regulatories/acknowledgment")
    @NotNull
    Observable<ResponseBody> saveRegulatoryAcknowledgment(@Body @NotNull RegulatoryAcknowledgmentRequest regulatoryAcknowledgmentRequest);
}
