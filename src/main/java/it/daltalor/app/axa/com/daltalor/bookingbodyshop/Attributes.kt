/*
 * Groups vehicle, user and appointment details into one object, each part nullable, that Gson maps
 * by the named JSON keys and that can be passed as a Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attributes(@SerializedName("vehicleBodyShopDetails")
                      var vehicleBodyShopDetails: VehicleBodyShopDetails?,
                      @SerializedName("userDetails")
                      var userDetails: UserDetails?,
                      @SerializedName("appointmentDetails")
                      var appointmentDetails: AppointmentDetails?) : Parcelable
