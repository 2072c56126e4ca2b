package it.daltalor.app.axa.com.daltalor.preventivi

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Every field is nullable because the server may omit any of them. Gson does not run Kotlin
 * defaults for this class, so titles can still be null.
 */
@Parcelize data class TransformToPolicyResponse(
    @SerializedName("annualAmount")
    val annualAmount: Float?,
    @SerializedName("contractId")
    val contractId: String?,
    @SerializedName("expirationDate")
    val expirationDate: Date?,
    @SerializedName("policyId")
    val policyId: String?,
    @SerializedName("proposalNumber")
    val proposalNumber: String?,
    @SerializedName("publicId")
    val publicId: String?,
    @SerializedName("showAmountWarning")
    val showAmountWarning: Boolean?,
    @SerializedName("titles")
    val titles: List<Title> = listOf(),
    @SerializedName("titlesAmount")
    val titlesAmount: Float?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("substitutedPublicId")
    val substitutedPublicId: String?,
    @SerializedName("substitutedPolicyId")
    val substitutedPolicyId: String?,
    @SerializedName("accountManagerId")
    val accountManagerId: String?
) : Parcelable
