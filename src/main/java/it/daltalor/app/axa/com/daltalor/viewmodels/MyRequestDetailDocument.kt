/*
 * Holds one document's metadata, each field nullable and defaulting to null, passable as a
 * Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Date

/**
 * Only canDownload is mutable.
 */
@Parcelize
data class MyRequestDetailDocument(
    val id: String? = null,
    val type: String? = null,
    val mimeType: String? = null,
    val documentName: String? = null,
    var canDownload: Boolean? = null,
    val date: Date? = null
) : Parcelable
