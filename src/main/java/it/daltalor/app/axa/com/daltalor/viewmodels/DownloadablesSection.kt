/*
 * Describes one downloadable section entry, parcelable through generated code.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isCai defaults to false when omitted, but callers may still pass null explicitly.
 */
@Parcelize
data class DownloadablesSection(val name: String?,
                                val id: String?,
                                val type: String?,
                                val isCai: Boolean? = false): Parcelable
