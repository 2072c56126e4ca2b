/*
 * One form field decoded by Gson, with each JSON key matched to its property through
 * @SerializedName.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key yields null; mandatory and
 * readOnly are Boolean?, not false.
 */
data class ModalFormField(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("defaultValue")
    val defaultValue: String? = null,
    @SerializedName("mandatory")
    val mandatory: Boolean? = null,
    @SerializedName("mandatoryError")
    val mandatoryError: String? = null,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("validationError")
    val validationError: String? = null,
    @SerializedName("readOnly")
    val readOnly: Boolean? = null

)
