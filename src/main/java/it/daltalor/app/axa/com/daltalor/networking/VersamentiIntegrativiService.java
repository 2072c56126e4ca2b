/*
 * Declares two calls on one endpoint path. The GET emits a typed VersamentiIntegrativiResponse.
 * The POST sends a caller-built OkHttp RequestBody unchanged, so the caller sets its content type
 * and encoding.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VersamentiIntegrativiService {

	@GET("api/customer-requests/caseVersamentiIntegrativi")
	@NotNull
	Observable<VersamentiIntegrativiResponse> getFields();

	@POST("api/customer-requests/caseVersamentiIntegrativi")
	@NotNull
	Observable<ResponseBody> save(@Body @NotNull RequestBody requestBody);
}
