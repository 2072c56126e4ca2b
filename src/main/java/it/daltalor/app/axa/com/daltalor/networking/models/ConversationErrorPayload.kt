/*
 * Wraps the error object that Gson reads from the JSON key error.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationErrorPayload(
    @SerializedName("error") val error: ConversationErrorPayloadInner
)
