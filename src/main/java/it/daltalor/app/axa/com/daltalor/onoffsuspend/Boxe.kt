/*
 * Holds one info box from the on/off response: a title, an icon URL and an HTML description, all
 * mapped by Gson.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import com.google.gson.annotations.SerializedName

data class Boxe(
        @SerializedName("descriptionHtml")
        val descriptionHtml: String,
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("title")
        val title: String
)
