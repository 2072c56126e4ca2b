/*
 * Holds the optional validation limits for a conversation block (regex, character and size limits,
 * message, date range), each read by Gson from the matching JSON key as a nullable String.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockValidation(
    @SerializedName("regex") val regex: String?,
    @SerializedName("maxChars") val maxChars: String?,
    @SerializedName("maxSize") val maxSize: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("minDate") val minDate: String?,
    @SerializedName("maxDate") val maxDate: String?

)
