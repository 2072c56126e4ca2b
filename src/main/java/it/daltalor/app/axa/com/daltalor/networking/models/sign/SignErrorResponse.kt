/*
 * Describes a signing failure as a code and a title, nested inside the sign response.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.sign

import com.google.gson.annotations.SerializedName

data class SignErrorResponse(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String
)
