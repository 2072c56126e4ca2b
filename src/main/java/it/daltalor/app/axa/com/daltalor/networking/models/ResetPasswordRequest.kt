/*
 * Gson password-reset request body; both non-null strings are declared var, so they can be changed
 * after construction.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest (
    @SerializedName("userId")
    var userId : String,
    @SerializedName("customerCode")
    var customerCode : String
)
