package it.daltalor.app.axa.com.daltalor.preventivi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Every field is nullable because the server may omit any of them. Every parameter has a
 * default, so Gson uses the no-argument constructor and an omitted titles field stays empty.
 */
@Parcelize data class TransformToPolicyResponse(
    @SerializedName("annualAmount")
    val annualAmount: Float? = null,
    @SerializedName("contractId")
    val contractId: String? = null,
    @SerializedName("expirationDate")
    val expirationDate: Date? = null,
    @SerializedName("policyId")
    val policyId: String? = null,
    @SerializedName("proposalNumber")
    val proposalNumber: String? = null,
    @SerializedName("publicId")
    val publicId: String? = null,
    @SerializedName("showAmountWarning")
    val showAmountWarning: Boolean? = null,
    @SerializedName("titles")
    val titles: List<Title> = listOf(),
    @SerializedName("titlesAmount")
    val titlesAmount: Float? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("substitutedPublicId")
    val substitutedPublicId: String? = null,
    @SerializedName("substitutedPolicyId")
    val substitutedPolicyId: String? = null,
    @SerializedName("accountManagerId")
    val accountManagerId: String? = null
) : Parcelable
