/*
 * Parcelable section step holding a header SectionItem and an optional list of further items.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only items, collapsed and isCaiGenerabileEnabled can be reassigned after construction.
 */
@Parcelize
data class SectionStep(
    val name: String?,
    val statusCode: String?,
    val currentStep: Int,
    val code: String?,
    val header: SectionItem,
    var items: List<SectionItem>?,
    var collapsed: Boolean,
    var isCaiGenerabileEnabled: Boolean,
) : Parcelable
