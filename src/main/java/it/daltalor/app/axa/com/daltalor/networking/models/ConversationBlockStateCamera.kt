/*
 * Carries the camera block's topText and photoFromAlbumEnabled, both nullable, as Gson reads them
 * from JSON.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateCamera(
    @SerializedName("topText")
    val topText: String?,
    @SerializedName("photoFromAlbumEnabled")
    val photoFromAlbumEnabled: Boolean?,
)
