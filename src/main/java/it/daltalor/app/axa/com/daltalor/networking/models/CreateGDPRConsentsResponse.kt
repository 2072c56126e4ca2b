/*
 * Response holding the LegalDocument array that Gson reads from the documents key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import it.daltalor.app.axa.com.daltalor.common.LegalDocument

data class CreateGDPRConsentsResponse(
    val documents: Array<LegalDocument>
)
