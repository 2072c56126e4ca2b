/*
 * Gson model for one page of a block state: title, text, subtitle and image as strings, plus
 * arrays of forward and backward link strings.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStatePage(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("forwardLink")
    val forwardLink: Array<String>,
    @SerializedName("backwardLink")
    val backwardLink: Array<String>
)
