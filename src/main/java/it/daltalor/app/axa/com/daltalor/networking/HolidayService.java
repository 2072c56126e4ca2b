/*
 * Retrofit calls for holiday dates. checkDate POSTs one HolidayRequest and gets back a
 * HolidayResponse, while getHolidays GETs the whole list, emitted as a plain String array with no
 * model wrapper.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.HolidayRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.HolidayResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HolidayService {
    @POST("api/dateManagement/holidays/isHoliday")
    @NotNull
    Observable<HolidayResponse> checkDate(@Body @NotNull HolidayRequest holidayRequest);

    @GET("api/dateManagement/holidays")
    @NotNull
    Observable<String[]> getHolidays();
}
