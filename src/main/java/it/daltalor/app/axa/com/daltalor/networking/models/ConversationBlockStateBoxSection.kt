/*
 * Carries a box section's title, label and image as nullable strings read by Gson from JSON.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateBoxSection(
    @SerializedName("title")
    val title: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("image")
    val image: String?
    )
