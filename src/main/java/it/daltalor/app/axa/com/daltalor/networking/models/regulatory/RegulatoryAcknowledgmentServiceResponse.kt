/*
 * Wraps the acknowledgment result. Gson can still leave data null when the key is absent, despite
 * the non-null type.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.regulatory

import com.google.gson.annotations.SerializedName

data class RegulatoryAcknowledgmentServiceResponse(
    @SerializedName("data") val data: DataRegulatoryAcknowledgmentServiceResponse
)
