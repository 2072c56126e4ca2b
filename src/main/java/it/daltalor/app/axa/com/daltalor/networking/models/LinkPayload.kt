/*
 * Holds one link as relation name, target uri and method, each of which may be null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class LinkPayload(
    @SerializedName("rel") val rel: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("method") val method: String?,
)
