/*
 * Inner data object carrying a single deticaIsOK flag, read by Gson.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class DataDetica(
    @SerializedName("deticaIsOK")
    var deticaIsOK: Boolean
)
