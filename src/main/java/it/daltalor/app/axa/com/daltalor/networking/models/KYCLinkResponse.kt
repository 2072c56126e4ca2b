/*
 * Reads mobile and email ContactData from JSON; either is null when absent.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class KYCLinkResponse(
    @SerializedName("mobile") val mobile: ContactData?,
    @SerializedName("email") val email: ContactData?
)
