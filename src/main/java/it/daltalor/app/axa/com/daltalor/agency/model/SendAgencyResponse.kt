/*
 * Gson target for a submission reply: a success flag and caseId.
 */
package it.daltalor.app.axa.com.daltalor.agency.model

import com.google.gson.annotations.SerializedName

data class SendAgencyResponse(
        @SerializedName("success") var success: Boolean,
        @SerializedName("caseId") var caseId: String
)
