/*
 * Request body serialized by Gson: conversationID goes out under the key convID, beside flowID, a
 * history map of value arrays and a payload map.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationRequest(
    @SerializedName("convID") val conversationID: String,
    @SerializedName("flowID") val flowID: Int,
    @SerializedName("history") val history: Map<String, Array<Any>>,
    @SerializedName("payload") val payload: Map<String, Any>
)
