/*
 * Gson target for a login reply with a token, an email, a result and two authentication status
 * fields, all nullable.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val token: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("authenticationStatus")
    val authenticationStatus: String?,
    @SerializedName("authenticated")
    val authenticated: Boolean?
)
