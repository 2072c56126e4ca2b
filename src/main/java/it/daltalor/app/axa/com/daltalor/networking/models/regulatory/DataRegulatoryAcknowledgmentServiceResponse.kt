/*
 * Holds the acknowledgment flag that Gson reads from the service's nested data object.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.regulatory

import com.google.gson.annotations.SerializedName

data class DataRegulatoryAcknowledgmentServiceResponse(
    @SerializedName("acknowledgment") val acknowledgment: Boolean
)
