/*
 * Gson-mapped envelope of an optional status and a DataDetica object under data.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class DeticaResponse(
    @SerializedName("status")
    val status:Int?,
    @SerializedName("data")
    val data: DataDetica
)
