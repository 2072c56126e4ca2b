/*
 * Copies one asset entry of the GraphQL quotes-request result into a plain data class. Its five
 * nullable string fields are serialized by Gson under keys equal to their names.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import com.google.gson.annotations.SerializedName
import daltalor.graphql.api.QuotesRequestsQuery

data class TransformToPolicyAssetData (
    @SerializedName("assetType") val assetType: String?,
    @SerializedName("assetValue") val assetValue: String?,
    @SerializedName("assetDetail") val assetDetail: String?,
    @SerializedName("assetCode") val assetCode: String?,
    @SerializedName("assetDescription") val assetDescription: String?
) {
    companion object {
        /**
         * Copies each field unchanged with named arguments, so the order differs from the
         * constructor without harm. Null source values stay null.
         */
        fun from(assetData: QuotesRequestsQuery.AssetsDatum): TransformToPolicyAssetData {
            return TransformToPolicyAssetData(
                assetDescription = assetData.assetDescription,
                assetType = assetData.assetType,
                assetCode = assetData.assetCode,
                assetDetail = assetData.assetDetail,
                assetValue = assetData.assetValue
            )
        }
    }
}
