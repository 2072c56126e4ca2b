package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Upload survey document response.
 *
 * @property json
 * Example:
 * {
 *     "json": {
 *          "data": {
 *              "id": "1C1219XYZ",
 *              "type": "uploadSurveyDocument"
 *          }
 *      }
 * }
 */

data class UploadSurveyDocumentResponse(
    var elementIndex: Int? = null,
    @SerializedName("json")
    val json: UploadSurveyDocumentJSONResponse
)
