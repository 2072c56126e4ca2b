/*
 * Two Retrofit POST calls for payments: createPayment goes to api/payments and checkPayment to
 * api/checkPayment. Each sends its request model as the body and emits the parsed response model
 * through an RxJava Observable.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.CheckPaymentRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.CheckPaymentResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentService {
    @POST("api/checkPayment")
    @NotNull
    Observable<CheckPaymentResponse> checkPayment(@Body @NotNull CheckPaymentRequest checkPaymentRequest);

    @POST("api/payments")
    @NotNull
    Observable<CreatePaymentResponse> createPayment(@Body @NotNull CreatePaymentRequest createPaymentRequest);
}
