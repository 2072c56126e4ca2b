/*
 * Request body for the vehicle email call, serialized by Gson under the keys meta and attributes,
 * both nullable.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormEmailVehicleRequest(
        @SerializedName("meta") var meta: MetaEmail?,
        @SerializedName("attributes") var attributes: Attributes?
) : Parcelable
