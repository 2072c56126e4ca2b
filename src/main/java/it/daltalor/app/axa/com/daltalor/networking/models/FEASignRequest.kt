/*
 * Request body sending an ndg value with two callback strings, callbackOK and callbackKO.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class FEASignRequest(
    @SerializedName("ndg")
    val ndg:String,
    @SerializedName("callbackOK")
    val callbackOK:String,
    @SerializedName("callbackKO")
    val callbackKO:String
)
