/*
 * Holds the JSON reply to a password reset, read by Gson, with each property filled from the key
 * named in its SerializedName annotation.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check for null wherever a key is missing.
 */
data class ResetPasswordResponse (
        @SerializedName("personId")
        var personId: String?,

        @SerializedName("userId")
        var userId: String?,

        @SerializedName("publicId")
        var publicId: String?,

        @SerializedName("completed")
        var completed: Boolean?,

        @SerializedName("validated")
        var validated: Boolean?,

        @SerializedName("token")
        var token: String?,

        @SerializedName("code")
        var code: String? = null
)
