/*
 * Gson model that unwraps the form fields nested under the CreateCaseRinnoviVitaDto key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class CaseRinnoviVitaResponse(
    @SerializedName("CreateCaseRinnoviVitaDto")
    val dto: ModalFormFields
)
