/*
 * Gson model for a numeric range whose min and max are nullable BigDecimal values, read without
 * floating-point rounding.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ConversationBlockStateValidation(
    @SerializedName("min")
    val min: BigDecimal?,
    @SerializedName("max")
    val max: BigDecimal?
)
