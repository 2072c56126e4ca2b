/*
 * Holds one address entered during a conversation, read from and written to JSON by Gson under the
 * serialized key names.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Only province and country may be null; the other four fields are declared non-null.
 */
data class ConversationBlockAddressInput(
    @SerializedName("text")
    val text: String,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("province")
    val province: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("country")
    val country: String?,
    @SerializedName("town")
    val town: String
)
