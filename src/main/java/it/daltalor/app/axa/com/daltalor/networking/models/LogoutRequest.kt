/*
 * Gson-mapped body carrying only the email, serialized under key "email".
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("email")
    val email: String
)
