/*
 * Gson model for one pre-login link entry; all four fields are nullable, so absent JSON keys
 * deserialize to null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class PreLoginLink(
    @SerializedName("image")
    val image: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("analytics_key")
    val analyticsKey: String?,
)
