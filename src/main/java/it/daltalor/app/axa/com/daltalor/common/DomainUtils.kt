package it.daltalor.app.axa.com.daltalor.common

import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.fragment.PolicyDetailData
import daltalor.graphql.api.type.ProductImage

/**
 * Returns a copy where only the policy detail's description and imageId change and every other
 * field is carried over. Without a policyDetail, this is returned unchanged.
 */
fun PolicyData.mutate(description: String, imageId: ProductImage): PolicyData = this.policyDetail?.let { detail ->
    PolicyData(
        __typename = __typename,
        policyId = policyId,
        vinNumber = vinNumber,
        profiles = profiles,
        savingsAccountResume = savingsAccountResume,
        regulatories = regulatories,
        paymentData = paymentData,
        telematics = telematics,
        stateData = stateData,
        commonData = commonData,
        insuredVehicle = insuredVehicle,
        insuredRealPropertyResume = insuredRealPropertyResume,
        coverages = coverages,
        movements = movements,

        policyDetail = PolicyData.PolicyDetail(
            __typename = "PolicyDetail",
            fragments = PolicyData.PolicyDetail.Fragments(
                policyDetailData = detail.fragments.policyDetailData.copy(
                    description = description,
                    imageId = imageId
                )
            )
        ),

        performanceData = performanceData,
        portfolioData = portfolioData,
        renewOptionsMode = renewOptionsMode,
        renewOptions = renewOptions,
        pendingPayments = pendingPayments,
        beneficiariesThirds = beneficiariesThirds,
        isGroupInsuranceMother = isGroupInsuranceMother,
        isBond = isBond,
        assetsData = assetsData
    )
} ?: this

// Replaces the two insured-vehicle fields that sit between make and model.
fun PolicyData.mutate(firstValue: String?, secondValue: String?): PolicyData = this.policyDetail?.let { detail ->

    val ivDetail = detail.fragments.policyDetailData.insuredVehicle?.let {
        // Arguments are positional, so their order must match the InsuredVehicle constructor. A
        // null insuredVehicle stays null.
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

    // Rebuilt field by field, so a field added to PolicyData must be listed here and in the other
    // mutate too. The nested __typename is set to "PolicyDetail", not copied from detail.
    PolicyData(
        __typename = __typename,
        policyId = policyId,
        vinNumber = vinNumber,
        profiles = profiles,
        savingsAccountResume = savingsAccountResume,
        regulatories = regulatories,
        paymentData = paymentData,
        telematics = telematics,
        stateData = stateData,
        commonData = commonData,
        insuredVehicle = insuredVehicle,
        insuredRealPropertyResume = insuredRealPropertyResume,
        coverages = coverages,
        movements = movements,

        policyDetail = PolicyData.PolicyDetail(
            __typename = "PolicyDetail",
            fragments = PolicyData.PolicyDetail.Fragments(
                policyDetailData = detail.fragments.policyDetailData.copy(
                    insuredVehicle = ivDetail
                )
            )
        ),

        performanceData = performanceData,
        portfolioData = portfolioData,
        renewOptionsMode = renewOptionsMode,
        renewOptions = renewOptions,
        pendingPayments = pendingPayments,
        beneficiariesThirds = beneficiariesThirds,
        isGroupInsuranceMother = isGroupInsuranceMother,
        isBond = isBond,
        assetsData = assetsData
    )
} ?: this
