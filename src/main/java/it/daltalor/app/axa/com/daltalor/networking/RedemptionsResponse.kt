/*
 * Wraps the form fields of a redemption case; Gson fills dto from either CreateCaseRiscattiVitaDto
 * or CreateCaseRiscattiPrevidenzaDto.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.annotations.SerializedName

import it.daltalor.app.axa.com.daltalor.networking.models.ModalFormFields

data class RedemptionsResponse(
        @SerializedName(value = "CreateCaseRiscattiVitaDto", alternate = ["CreateCaseRiscattiPrevidenzaDto"]) val dto:ModalFormFields
    ) {
}
