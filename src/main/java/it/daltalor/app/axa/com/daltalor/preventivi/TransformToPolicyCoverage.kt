/*
 * Converts one coverage item of the GraphQL quotes-request result into a Gson-serializable data
 * class. It keeps two nullable doubles for percentage and premium, plus four nullable strings for
 * names and ids.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import com.google.gson.annotations.SerializedName
import daltalor.graphql.api.QuotesRequestsQuery

data class TransformToPolicyCoverage (
    @SerializedName("singleCoveragePercentage") val singleCoveragePercentage: Double?,
    @SerializedName("singleCoveragePremiumValue") val singleCoveragePremiumValue: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("categoryId") val categoryId: String?
) {
    companion object {
        /**
         * Copies all six fields unchanged, nulls included. No rounding, range check or validation
         * is applied to the percentage or premium values.
         */
        fun from(coverage: QuotesRequestsQuery.Coverage): TransformToPolicyCoverage {
            return TransformToPolicyCoverage(
                singleCoveragePercentage = coverage.singleCoveragePercentage,
                singleCoveragePremiumValue = coverage.singleCoveragePremiumValue,
                id = coverage.id,
                name = coverage.name,
                categoryId = coverage.categoryId,
                categoryName = coverage.categoryName
            )
        }
    }
}
