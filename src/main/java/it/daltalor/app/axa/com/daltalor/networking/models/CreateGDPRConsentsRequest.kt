/*
 * Request body carrying an array of LegalDocument, sent under the unannotated property name
 * documents.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import it.daltalor.app.axa.com.daltalor.common.LegalDocument

data class CreateGDPRConsentsRequest(
    val documents: Array<LegalDocument>,
)
