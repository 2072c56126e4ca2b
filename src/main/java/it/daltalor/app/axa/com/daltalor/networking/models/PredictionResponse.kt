/*
 * Gson response holding a nullable Category and a nullable Double; the Double property `value` is
 * filled from the JSON key "receipt".
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName
import it.daltalor.app.axa.com.daltalor.inventory.Category

data class PredictionResponse(
    @SerializedName("category")
    val category: Category?,
    @SerializedName("receipt")
    val value: Double?,
)
