/*
 * Gson model for an analytics event. policyId is mutable and may be null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares historyKeysToReplace by array reference, not by its contents.
 */
data class Analytics(
    @SerializedName("policyId")
    var policyId: String?,
    @SerializedName("key")
    val key: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("historyKeysToReplace")
    val historyKeysToReplace: Array<String>?

)
