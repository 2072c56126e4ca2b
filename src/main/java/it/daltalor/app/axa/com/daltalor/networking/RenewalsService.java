/*
 * Declares the Retrofit call that POSTs a redemption request as the body and emits the raw,
 * unparsed response body.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RenewalsService {
	@POST("api/redemptions-request")
    @NotNull
    Observable<ResponseBody> sendRedemption(@Body @NotNull RedeemSendRequest redemptionRequestCreate);
}
