/*
 * Holds the JSON reply to a set-password request, with the same fields as the reset reply except
 * for the token key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The token is read from the access_token key, and code has no annotation, so Gson matches it by
 * its property name.
 */
data class SetPasswordResponse(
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

        @SerializedName("access_token")
        var access_token: String?,

        var code: String? = null
)
