/*
 * Immutable, parcelable entry holding a date string, several description lines, a code type and an
 * ItemType.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItem(
    val date: String,
    val description: List<String>,
    val codeType: String,
    val itemType: ItemType
) : Parcelable
