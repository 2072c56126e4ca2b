/*
 * Request body that Gson serialises as an itemList array of strings.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class DownloadSelectiveReportRequest(
    @SerializedName("itemList")
    val itemList: List<String>
)
