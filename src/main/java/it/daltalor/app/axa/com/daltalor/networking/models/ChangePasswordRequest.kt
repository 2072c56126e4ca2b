/*
 * Gson request body carrying a user id with the old and new passwords for a password change.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("oldPassword")
    var oldPassword: String,
    @SerializedName("newPassword")
    var newPassword: String
)
