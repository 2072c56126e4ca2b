/*
 * Holds one choice of a conversation block's state as Gson reads it from JSON, each key bound to a
 * property through its serialized name. The choice can carry display text, an amount, location and
 * policy data, tooltip and caption text, image keys, uploaded ids, nested fields and analytics.
 * All of these share the same single container, with no logic of their own.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also builds a no-argument constructor, and any key
 * absent from the JSON stays null. Only "action_jumpTo" differs from its property name. The
 * generated equals and hashCode compare the two arrays by reference, not by content.
 */
data class ConversationBlockStateChoice(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("action_jumpTo")
    val actionJumpTo: Int? = null,
    @SerializedName("idAsset")
    val idAsset: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("town")
    val town: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("idSummary")
    val idSummary: String? = null,
    @SerializedName("fiscalCode")
    val fiscalCode: String? = null,
    @SerializedName("idPolicy")
    val idPolicy: String? = null,
    @SerializedName("claimType")
    val claimType: Int? = null,
    @SerializedName("claimSubType")
    val claimSubType: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("progressText")
    val progressText: String? = null,
    @SerializedName("tooltipTitle")
    val tooltipTitle: String? = null,
    @SerializedName("tooltipDescription")
    val tooltipDescription: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("uploadedIds")
    val uploadedIds: Array<Long>? = null,
    @SerializedName("fields")
    val fields: Array<ConversationBlockStateField>? = null,
    @SerializedName("vat")
    val vat: String? = null,
    @SerializedName("typeId")
    val typeId: String? = null,
    @SerializedName("captionBoxSection1")
    val captionBoxSection1: String? = null,
    @SerializedName("captionBoxSection2")
    val captionBoxSection2: String? = null,
    @SerializedName("captionBoxSection3")
    val captionBoxSection3: String? = null,
    @SerializedName("analytics")
    val analytics: Analytics? = null,
    @SerializedName("backgroundimg")
    val backgroundimg: String? = null,
    @SerializedName("foregroundimg")
    val foregroundimg: String? = null,
)
