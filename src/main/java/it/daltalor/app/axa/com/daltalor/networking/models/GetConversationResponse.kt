/*
 * Holds a conversation answer mapped from JSON by Gson: an id, a flow number, a starting dialog
 * key, dialog blocks grouped by key, a history and an optional error.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetConversationResponse(
        @SerializedName("convID")
        val conversationID: String,
        @SerializedName("flowID")
        val flowID: Int,
        @SerializedName("payload")
        val payload: Map<String, Any>,
        @SerializedName("startDialog")
        val startDialog: String,
        @Expose
        @SerializedName("dialogsMap")
        val dialogsMap: Map<String, Array<ConversationBlock>>,
        @SerializedName("history")
        val history: Map<String, Array<Any>>,
        @SerializedName("error")
        val error: ConversationErrorPayload?)
