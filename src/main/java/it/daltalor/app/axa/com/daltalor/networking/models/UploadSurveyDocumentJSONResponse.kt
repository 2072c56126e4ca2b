/*
 * Wrapper for the "data" object nested under the upload response's "json" key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class UploadSurveyDocumentJSONResponse(
    @SerializedName("data") val data: UploadSurveyDocumentDataResponse
)
