/*
 * Error payload whose code, title and message are all nullable, so any of them may be null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class OnOffStateError(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
)
