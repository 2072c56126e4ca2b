/*
 * Carries a call-to-action block's text, jump target, flags and Analytics payload, all nullable,
 * as read from JSON.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills actionJumpTo from the key action_jumpTo; every other property uses its own name as
 * key.
 */
data class ConversationBlockStateCta(
    @SerializedName("text")
    val text: String?,
    @SerializedName("action_jumpTo")
    val actionJumpTo: Int?,
    @SerializedName("final")
    val final: Boolean?,
    @SerializedName("exit")
    val exit: Boolean?,
    @SerializedName("analytics")
    val analytics: Analytics?,
    @SerializedName("enabled")
    val enabled: Boolean?,
)
