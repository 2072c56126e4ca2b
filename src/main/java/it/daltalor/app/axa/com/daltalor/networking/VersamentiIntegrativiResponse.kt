/*
 * Gson model for the getFields reply, whose form fields are read from the
 * CreateCaseVersamentiIntegrativiDto key.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.annotations.SerializedName
import it.daltalor.app.axa.com.daltalor.networking.models.ModalFormFields

data class VersamentiIntegrativiResponse(
    @SerializedName("CreateCaseVersamentiIntegrativiDto")
    val dto: ModalFormFields
)
