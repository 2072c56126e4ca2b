/*
 * Gson target for a validation reply: a url plus separate ContactData for mobile and email.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCSaveResponseValidate(
    @SerializedName("url") val url: String?,
    @SerializedName("mobile") val mobile: ContactData?,
    @SerializedName("email") val email: ContactData?
)
