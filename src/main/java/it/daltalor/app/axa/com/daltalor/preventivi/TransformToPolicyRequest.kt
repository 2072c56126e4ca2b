/*
 * Builds the Gson-serialized request that turns a quoted proposal into a policy by merging two
 * GraphQL query results, a Proposal and a QuoteItem. The companion's from is the only builder
 * shown here. Most scalar fields come from the proposal. The commercial type, the description
 * details and the substitution ids come from the quote item. Nested lists are converted one
 * element at a time through the asset, coverage and description-detail types' own from methods.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import com.google.gson.annotations.SerializedName
import daltalor.graphql.api.QuotesRequestsQuery

/**
 * Each property is written under the JSON key in its SerializedName, so renaming a Kotlin property
 * leaves the wire format unchanged; every property is nullable.
 */
data class TransformToPolicyRequest(
    @SerializedName("assetsData") val assetsData:
    List<TransformToPolicyAssetData>?,

    @SerializedName("commercialType") val commercialType: String?,

    @SerializedName("companyId") val companyId: String?,

    @SerializedName("coverages") val coverages: List<TransformToPolicyCoverage>?,

    @SerializedName("descriptionDetails") val descriptionDetails: List<TransformToPolicyDescriptionDetail>?,

    @SerializedName("flaggedOnDaol") val flaggedOnDaol: String?,

    @SerializedName("issueDate") val issueDate: String?,

    @SerializedName("modalAmount") val modalAmount: String?,

    @SerializedName("fractionAmount") val fractionAmount: Double?,

    @SerializedName("ndg") val ndg: String?,

    @SerializedName("periodicity") val periodicity: String?,

    @SerializedName("periodicityName") val periodicityName: String?,

    @SerializedName("productId") val productId: String?,

    @SerializedName("productName") val productName: String?,

    @SerializedName("productVersion") val productVersion: String?,

    @SerializedName("proposalEndValidDate") val proposalEndValidDate: String?,

    @SerializedName("proposalId") val proposalId: String?,

    @SerializedName("proposalNumber") val proposalNumber: String?,

    @SerializedName("source") val source: String?,

    @SerializedName("substitutedPolicyId") val substitutedPolicyId: String?,

    @SerializedName("substitutedPublicId") val substitutedPublicId: String?,
) {
    companion object {
        /**
         * The three list fields are never null in the result: a null source list becomes an empty
         * list, and null elements are dropped, so assetsData [a, null, b] yields two converted
         * entries. The proposal's id is sent under the key proposalId.
         */
        fun from(proposal: QuotesRequestsQuery.Proposal, quote: QuotesRequestsQuery.QuoteItem): TransformToPolicyRequest {
            return TransformToPolicyRequest(
                assetsData = proposal.assetsData?.mapNotNull { data ->
                    data?.let { TransformToPolicyAssetData.from(data) }
                }.orEmpty(),
                commercialType = quote.commercialType.rawValue(),
                companyId = proposal.companyId,
                coverages = proposal.coverages?.mapNotNull { coverage ->
                    coverage?.let { TransformToPolicyCoverage.from(coverage) }
                }.orEmpty(),
                descriptionDetails = quote.descriptionDetails?.mapNotNull { detail ->
                    detail?.let { TransformToPolicyDescriptionDetail.from(detail) }
                }.orEmpty(),
                flaggedOnDaol = proposal.flaggedOnDaol,
                issueDate = proposal.issueDate,
                modalAmount = proposal.modalAmount,
                fractionAmount = proposal.fractionAmount,
                ndg = proposal.ndg,
                periodicity = proposal.periodicity,
                periodicityName = proposal.periodicityName,
                productId = proposal.productId,
                productName = proposal.productName,
                productVersion = proposal.productVersion,
                proposalEndValidDate = proposal.proposalEndValidDate,
                proposalId = proposal.id,
                proposalNumber = proposal.proposalNumber,
                source = proposal.source,
                substitutedPolicyId = quote.substitutedPolicyId,
                substitutedPublicId = quote.substitutedPublicId
            )
        }
    }
}
