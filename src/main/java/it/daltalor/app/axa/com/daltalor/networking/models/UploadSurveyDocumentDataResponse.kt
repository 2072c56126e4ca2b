/*
 * Gson model of one uploaded document's data, with id declared non-null and attributes and links
 * kept as untyped Any.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class UploadSurveyDocumentDataResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String?,
    @SerializedName("attributes") val attributes: Any?,
    @SerializedName("links") val links: Any?
)
