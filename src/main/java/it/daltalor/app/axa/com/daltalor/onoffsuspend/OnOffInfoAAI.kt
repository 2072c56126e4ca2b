/*
 * Models the on/off info response that Gson builds: a page title plus its list of boxes.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import com.google.gson.annotations.SerializedName

data class OnOffInfoAAI(
        @SerializedName("boxes")
        val boxes: List<Boxe>,
        @SerializedName("title")
        val title: String
)
