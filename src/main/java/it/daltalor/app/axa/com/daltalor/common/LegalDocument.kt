/*
 * Gson-serializable model of a legal document, identified by id and version, with an optional date
 * and an optional LegalDocumentsViewModel.DocumentType.
 */
package it.daltalor.app.axa.com.daltalor.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LegalDocument(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: String,
    @SerializedName("date") val date: String? = null,
    @SerializedName("type") val type: LegalDocumentsViewModel.DocumentType? = null
) : Serializable
