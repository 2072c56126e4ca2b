/*
 * Wraps the array of legal documents returned for consents.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import it.daltalor.app.axa.com.daltalor.common.LegalDocument

data class GetGDPRConsentsResponse(
        val documents: Array<LegalDocument>)
