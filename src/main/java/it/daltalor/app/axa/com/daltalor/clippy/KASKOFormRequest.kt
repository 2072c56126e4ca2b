/*
 * Holds the KASKO form answers: a required beneficiary, an optional involved subject and address,
 * and the attached documents. It is built on SimpleRequest with the fixed string
 * kasko_form_selected.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.BFFService

import daltalor.graphql.api.type.AddressInput

class KASKOFormRequest (
    val beneficiary: BFFService.KASKOBeneficiary,
    val involvedSubject: BFFService.KASKOInvolvedSubject?,
    val involvedSubjectAddress: AddressInput?,
    val documents: List<AttachedDocument>
): SimpleRequest("kasko_form_selected")
