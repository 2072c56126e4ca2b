/*
 * Builds changed copies of a PolicyData by swapping fields of its nested policy detail. One
 * overload replaces the description and image; the other rebuilds the insured vehicle with two new
 * values. Both copy every other detail field into a new PolicyDetailData and pass it to
 * withDetail, which rebuilds the outer PolicyData around it. When policyDetail is null, the
 * receiver is returned unchanged.
 */
package it.daltalor.app.axa.com.daltalor.common

import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.fragment.PolicyDetailData
import daltalor.graphql.api.type.ProductImage

/**
 * Arguments are positional, so their order must match the PolicyDetailData constructor. Here
 * description and imageId take the slots of the existing values.
 */
fun PolicyData.mutate(description: String, imageId: ProductImage): PolicyData = this.policyDetail?.let { detail ->
    detail.fragments.policyDetailData.run {
        withDetail(PolicyDetailData(__typename, outstandingLoan, commercialTypes, description, imageId, periodicity, modalAmount,
            redemption, isAdditionalPayments, insuredVehicle, savingsAccountDetail, insurers, insureds, holders, dataUpdatedOn,
            nextInstallmentPeriodicity, nextInstallmentAmount))
    }
} ?: this

// Replaces the two insured-vehicle fields that sit between make and model.
fun PolicyData.mutate(firstValue: String?, secondValue: String?): PolicyData = this.policyDetail?.let { detail ->

    val ivDetail = detail.fragments.policyDetailData.insuredVehicle?.let {
        // If the detail has no insuredVehicle, ivDetail stays null and the rebuilt detail also has
        // none.
        PolicyDetailData.InsuredVehicle(
            it.__typename,
            it.make,
            firstValue,
            secondValue,
            it.model,
            it.owners,
            it.registration
        )
    }

    detail.fragments.policyDetailData.run {
        // this.description and this.imageId are the existing values, kept as they were.
        withDetail(PolicyDetailData(__typename, outstandingLoan, commercialTypes, this.description, this.imageId, periodicity,
            modalAmount, redemption, isAdditionalPayments, ivDetail, savingsAccountDetail, insurers, insureds, holders,
            dataUpdatedOn, nextInstallmentPeriodicity, nextInstallmentAmount))
    }
} ?: this

// Rebuilt field by field, so a field added to PolicyData must be listed here. The nested __typename is set to
// "PolicyDetail", not copied from detail.
private fun PolicyData.withDetail(detailData: PolicyDetailData) = PolicyData(
    __typename, policyId, vinNumber, profiles, savingsAccountResume, regulatories, paymentData, telematics, stateData,
    commonData, insuredVehicle, insuredRealPropertyResume, coverages, movements,
    PolicyData.PolicyDetail("PolicyDetail", PolicyData.PolicyDetail.Fragments(detailData)),
    performanceData, portfolioData, renewOptionsMode, renewOptions, pendingPayments, beneficiariesThirds,
    isGroupInsuranceMother, isBond, assetsData
)
