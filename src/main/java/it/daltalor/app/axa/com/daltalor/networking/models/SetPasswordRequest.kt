/*
 * Carries a new password together with the user and person ids.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, so each one must be supplied.
 */
data class SetPasswordRequest(
        @SerializedName("userId") var userId: String,
        @SerializedName("personId") var personId: String,
        @SerializedName("newPassword") var newPassword: String
)
