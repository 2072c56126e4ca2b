/*
 * Login request body carrying one non-null authToken under the same JSON key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class LoginAuthZeroRequest(
    @SerializedName("authToken")
    val authToken: String
)
