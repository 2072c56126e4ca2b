/*
 * Declares calls to create a document rule and to fetch a claim's documents together with their
 * rules.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DocumentiSensibiliService {

	/**
	 * Response<Void> exposes the status code and headers, with no body to parse.
	 */
	@POST("api/strong/documents-rules")
	@NotNull
	Observable<Response<Void>> createDocumentRule(@Body @NotNull DocumentiSensibiliDTO dto);

	/**
	 * claimId is sent as a query parameter, not in the path.
	 */
	@GET("api/strong/documents-rules")
    @NotNull
	Observable<List<MyRequestDetailDocument>> getDocumentWithRules(@Query("claimId") @NotNull String claimId);
}
