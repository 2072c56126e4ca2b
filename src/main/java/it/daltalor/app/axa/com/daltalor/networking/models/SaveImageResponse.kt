/*
 * Holds the JSON reply returned after an image is saved.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Url and key are non-null, while predictions may be null.
 */
data class SaveImageResponse(
        @SerializedName("url") var url: String,
        @SerializedName("key") var key: String,
        @SerializedName("predictions") val predictions: PredictionResponse?
)
