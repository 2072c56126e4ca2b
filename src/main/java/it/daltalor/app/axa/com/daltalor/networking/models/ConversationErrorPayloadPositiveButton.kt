/*
 * Holds the text and link of an error's positive button, both nullable Strings.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationErrorPayloadPositiveButton(
    @SerializedName("text") val text: String?,
    @SerializedName("link") val link: String?
)
