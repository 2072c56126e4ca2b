/*
 * Gson model holding the text of a block state search.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateSearch(
    @SerializedName("text")
    val text: String
)
