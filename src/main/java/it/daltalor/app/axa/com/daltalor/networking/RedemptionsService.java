/*
 * Retrofit calls for three redemption case kinds, collettive, previdenza and vita. Each kind has a
 * GET that reads its fields and a POST that saves a prebuilt RequestBody. Every call except
 * getFieldsVita returns the raw ResponseBody, so the caller does the parsing; getFieldsVita emits
 * a parsed RedemptionsResponse.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RedemptionsService {
    @GET("api/customer-requests/caseCollettive")
    @NotNull
    Observable<ResponseBody> getFieldsCollettive();

    @GET("api/customer-requests/caseRiscattiPrevidenza")
    @NotNull
    Observable<ResponseBody> getFieldsPrevidenza();

    @GET("api/customer-requests/caseRiscattiVita")
    @NotNull
    Observable<RedemptionsResponse> getFieldsVita();

    @POST("api/customer-requests/caseCollettiveRiscatto")
    @NotNull
    Observable<ResponseBody> saveCollettive(@Body @NotNull RequestBody requestBody);

    @POST("api/customer-requests/casePrevidenzaRiscatto")
    @NotNull
    Observable<ResponseBody> savePrevidenza(@Body @NotNull RequestBody requestBody);

    /**
     * Shares the caseRiscattiVita path with getFieldsVita; only the HTTP method differs.
     */
    @POST("api/customer-requests/caseRiscattiVita")
    @NotNull
    Observable<ResponseBody> saveVita(@Body @NotNull RequestBody requestBody);
}
