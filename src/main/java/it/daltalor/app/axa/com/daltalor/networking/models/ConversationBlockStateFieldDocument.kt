/*
 * Gson model for a document in a block state field; all four properties default to null when their
 * JSON key is absent.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ConversationBlockStateFieldDocument(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("category_desc")
    val categoryDesc: String? = null,
    @SerializedName("mimetype")
    val mimeType: String? = null,
    @SerializedName("filename")
    val filename: String? = null
)
