/*
 * Turns one description detail of the GraphQL quotes-request result into a title/value pair of
 * nullable strings, serialized under those same JSON keys.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import com.google.gson.annotations.SerializedName
import daltalor.graphql.api.QuotesRequestsQuery

data class TransformToPolicyDescriptionDetail (
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?
) {
    companion object {
        /**
         * Nulls pass through unchanged.
         */
        fun from(descriptionDetail: QuotesRequestsQuery.DescriptionDetail): TransformToPolicyDescriptionDetail {
            return TransformToPolicyDescriptionDetail(
                title = descriptionDetail.title,
                value = descriptionDetail.value
            )
        }
    }
}
