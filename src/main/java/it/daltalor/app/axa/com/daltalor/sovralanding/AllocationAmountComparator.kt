/*
 * Orders allocations largest amount first by comparing o2 before o1; compareValues ranks null as
 * smallest, so missing amounts sort last.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import daltalor.graphql.api.fragment.PolicyDetailData

class AllocationAmountComparator: Comparator<PolicyDetailData.AllocationByInvestmentVehicle> {

    override fun compare(o1: PolicyDetailData.AllocationByInvestmentVehicle, o2: PolicyDetailData.AllocationByInvestmentVehicle): Int {
        return compareValues(o2.amount?.value, o1.amount?.value)
    }
}
