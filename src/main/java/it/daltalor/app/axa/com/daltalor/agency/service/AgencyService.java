/*
 * Retrofit interface for one customer-request path. It has a GET that fetches an AgencyResponse by
 * proposal and policy ids and a POST that sends a SendAgencyRequest body to the same path. Each
 * method returns an RxJava Observable.
 */
package it.daltalor.app.axa.com.daltalor.agency.service;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse;
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyRequest;
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AgencyService {

    @NotNull
    @GET("api/customer-requests/caseContactAgencyProposal")
    Observable<AgencyResponse> getContactAgency(
            @Nullable @Query("proposalId") String proposalId,
            @Nullable @Query("policyId") String policyId
    );

    /**
     * Same path as the GET. The request object is turned into the body by the converter of the
     * Retrofit instance that builds this interface.
     */
    @NotNull
    @POST("api/customer-requests/caseContactAgencyProposal")
    Observable<SendAgencyResponse> postContactAgency(
            @NotNull @Body SendAgencyRequest sendRequestForm
    );

}
