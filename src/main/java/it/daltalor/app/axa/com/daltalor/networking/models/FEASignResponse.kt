/*
 * Gson-mapped reply holding a link and the list read from the hyphenated additional-parameters
 * key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class FEASignResponse(
    @SerializedName("link")
    val link: String,
    @SerializedName("additional-parameters")
    val additionalParameters: List<String>
)
