/*
 * Retrofit endpoints for reading and posting the caseVoucher and caseVoucherAMPS resources. Each
 * returns an RxJava Observable of the raw response body, and paths are resolved against the base
 * URL the Retrofit instance was built with.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VoucherService {
   /**
    * The body goes out as given, so the caller chooses its media type and content when building
    * the RequestBody.
    */
   @POST("api/customer-requests/caseVoucher")
   @NotNull
   Observable<ResponseBody> save(@Body @NotNull RequestBody body);

   @GET("api/customer-requests/caseVoucher")
   @NotNull
   Observable<ResponseBody> getFields();

   @GET("api/customer-requests/caseVoucherAMPS")
   @NotNull
   Observable<ResponseBody> getFieldsAMPS();

   @GET("api/customer-requests/caseVoucherAMPS")
   @NotNull
   Observable<ResponseBody> getFieldsAmps();

   @POST("api/customer-requests/caseVoucherAMPS")
   @NotNull
   Observable<ResponseBody> saveAMPS(@Body @NotNull RequestBody body);
}
