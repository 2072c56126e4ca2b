/*
 * Gson model of one conversation step, carrying its id, type and state, plus optional validation,
 * a mandatory flag and the ids of the dialogs that follow.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, blockType and blockState are declared non-null, and equality compares nextDialogs by
 * reference.
 */
data class ConversationBlock(
    @SerializedName("id")
    val id: String,
    @SerializedName("blockType")
    val blockType: String,
    @SerializedName("blockState")
    val blockState: ConversationBlockState,
    @SerializedName("validation")
    val validation: ConversationBlockValidation?,
    @SerializedName("mandatory")
    val mandatory: Boolean?,
    @SerializedName("nextDialogs")
    val nextDialogs: Array<String>?
)
