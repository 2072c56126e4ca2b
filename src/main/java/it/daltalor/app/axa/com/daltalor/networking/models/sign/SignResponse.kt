/*
 * Signing reply: Gson fills the embedded link, and fills error only when the JSON includes it.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.sign

import com.google.gson.annotations.SerializedName

data class SignResponse(
    @SerializedName("embeddedLink") val embeddedLink: String,
    @SerializedName("error") val error: SignErrorResponse?
)
