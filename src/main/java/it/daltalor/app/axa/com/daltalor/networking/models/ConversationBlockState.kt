/*
 * Describes one conversation step as mapped from JSON by Gson. It holds display texts, a line
 * count, choices, fields, pages, calls to action, exit points, and camera, search and validation
 * settings, along with progress. Every field except progress is nullable, so callers must check
 * each one before using it.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/**
 * The exitLabel property reads the "exit_label" key, and every other key matches its property
 * name. In this data class, equals and hashCode compare the arrays by reference, not by content.
 * The null default for value applies only when the class is built from Kotlin code.
 */
data class ConversationBlockState(
    @SerializedName("promptUI")
    val promptUI : String?,
    @SerializedName("analytics")
    val analytics : Analytics?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("lines")
    val lines: Int?,
    @SerializedName("choices")
    val choices: Array<ConversationBlockStateChoice>?,
    @SerializedName("fields")
    val fields: Array<ConversationBlockStateField>?,
    @SerializedName("pages")
    val pages: Array<ConversationBlockStatePage>?,
    @SerializedName("geolocalizationconfirm")
    val geolocalizationconfirm: Array<ConversationBlockStateGeolocalizationConfirm>?,
    @SerializedName("exit_label")
    val exitLabel: String?,
    @SerializedName("validation")
    val validation: ConversationBlockStateValidation?,
    @SerializedName("ctas")
    val ctas: Array<ConversationBlockStateCta>?,
    @SerializedName("camera")
    val camera: ConversationBlockStateCamera?,
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("boxCaptionSections")
    val boxCaptionSections: ConversationBlockStateBoxSection?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("exitPoint")
    val exitPoint: Array<ConversationBlockStateCta>?,
    @SerializedName("search")
    val search: ConversationBlockStateSearch?,
    @SerializedName("summaryTitle")
    val summaryTitle: String?,
    @SerializedName("iconName")
    val iconName: String?,
    @SerializedName("value")
    val value: String? = null
)
