/*
 * Gson-mapped reply to creating a user: a numeric status plus optional identifiers, completion and
 * validation flags, a token and a code.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Only status is non-nullable; code alone has a default, used when Kotlin code builds the object.
 */
data class CreateUserResponse(
    @SerializedName("status")
    var status: Int,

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
