/*
 * Pairs a KASKO beneficiary with an optional involved subject and that subject's optional address,
 * either of which may be null.
 */
package it.daltalor.app.axa.com.daltalor.kasko

import it.daltalor.app.axa.com.daltalor.networking.BFFService
import daltalor.graphql.api.type.AddressInput

data class ConducenteKaskoData(
    val beneficiary: BFFService.KASKOBeneficiary,
    val involvedSubject: BFFService.KASKOInvolvedSubject?,
    val involvedSubjectAddress: AddressInput?,
)
