/*
 * Outer error envelope: a status string plus the nested payload read from the "json" key, both
 * nullable.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class StrongAutenticationErrorResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("json")val json: StrongAutenticationErrorJSONResponse?
)
