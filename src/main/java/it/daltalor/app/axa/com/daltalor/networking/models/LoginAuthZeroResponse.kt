/*
 * Reads access_token from a login reply; it is null when the key is absent.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class LoginAuthZeroResponse(
    @SerializedName("access_token")
    val access_token: String?
)
