/*
 * Retrofit interface with a single POST that sends a FormEmailVehicleRequest as the body and
 * returns an Observable<Object>, which leaves the response untyped.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingNetwork {
    @NotNull
    @POST("api/vehicleBodyShops/emails")
    Observable<Object> emailsVehicleBodyShops(
            @NotNull @Body FormEmailVehicleRequest sendEmailForm
     );
}
