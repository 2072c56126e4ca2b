/*
 * Holds a body shop's id, sale point code, name, address and telephone, filled by Gson from JSON
 * fields of the same names and passed between Android components as a Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleBodyShopDetails (
    @SerializedName("vehicleBodyShopId")
    var vehicleBodyShopId:String?,
    @SerializedName("salePointCode")
    var salePointCode: String?,
    @SerializedName("name")
    var name:String?,
    @SerializedName("address")
    var address:String?,
    @SerializedName("telephone")
    var telephone:String?
) : Parcelable
