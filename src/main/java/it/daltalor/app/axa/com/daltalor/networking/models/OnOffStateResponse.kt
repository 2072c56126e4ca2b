/*
 * Holds an optional OnOffStateError, which is null when the JSON has no error.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class OnOffStateResponse(
    @SerializedName("error")
    val error:OnOffStateError?
)
