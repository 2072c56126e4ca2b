/*
 * Reads a mutable GameStatus from JSON key status through Gson.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class InstantWinGameResponse(
    @SerializedName("status") var status : GameStatus
)
