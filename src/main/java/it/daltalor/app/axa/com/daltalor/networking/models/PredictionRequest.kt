/*
 * Gson request body that sends one non-null string under the "predictions" key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class PredictionRequest(
    @SerializedName("predictions")
    val predictions: String,
)
