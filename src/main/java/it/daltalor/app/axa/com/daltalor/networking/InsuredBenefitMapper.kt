/*
 * Reads the insuredBenefit list from an InsuredBenefit response's efnolClaim and returns null when
 * data or efnolClaim is absent. It does not check the response for errors.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Response
import daltalor.graphql.api.InsuredBenefitQuery

internal object InsuredBenefitMapper :
    (Response<InsuredBenefitQuery.Data>) -> List<InsuredBenefitQuery.InsuredBenefit>? {
    override fun invoke(dataResponse: Response<InsuredBenefitQuery.Data>): List<InsuredBenefitQuery.InsuredBenefit>? {
        return dataResponse.data?.efnolClaim?.insuredBenefit
    }
}
