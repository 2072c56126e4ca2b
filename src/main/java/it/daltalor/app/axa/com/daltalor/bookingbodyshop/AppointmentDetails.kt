/*
 * Holds a preferred date and time slot plus an optional alternative pair. Parcelize lets it travel
 * in bundles, and SerializedName sets the JSON key Gson uses for each field.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentDetails(@SerializedName("preferredDate")
                              var preferredDate: String?,
                              @SerializedName("preferredTimeSlot")
                              var preferredTimeSlot: String?,
                              @SerializedName("alternativeDate")
                              var alternativeDate: String? = null,
                              @SerializedName("alternativeTimeSlot")
                              var alternativeTimeSlot: String? = null) : Parcelable
