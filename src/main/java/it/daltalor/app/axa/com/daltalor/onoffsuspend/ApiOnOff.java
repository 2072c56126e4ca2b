/*
 * Declares the on/off state calls: a PUT that switches state using the request body, and a GET
 * whose address is supplied at call time.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.OnOffStateRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.OnOffStateResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface ApiOnOff {

	@PUT("api/onoffstate/switch")
	@NotNull
	Observable<OnOffStateResponse> changeOnOffState(@Body @NotNull OnOffStateRequest request);

	@GET
	@NotNull
	Observable<OnOffInfoAAI> getInfo(@Url @Nullable String url);
}
