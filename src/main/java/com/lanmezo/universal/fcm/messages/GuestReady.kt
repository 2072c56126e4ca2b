package com.lanmezo.universal.fcm.messages

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A guest waiting for an agent: its case report and the link of its session. */
@Parcelize
class GuestReady(private val caseReportId: String?, private val url: String?, private val displayName: String?) : Parcelable {
    fun caseReportId() = caseReportId

    fun uri(): Uri? = url?.let(Uri::parse)

    fun displayName() = displayName
}
