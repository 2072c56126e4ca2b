/*
 * Holds a document id, claim id and inclusive flag, all optional and null by default, as the body
 * for the document-rule calls.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DocumentiSensibiliDTO(
    val documentId: String? = null,
    val claimId: String? = null,
    val isInclusive: Boolean? = null
)
