/*
 * Parcelable tracking step: a non-null isShowInHeader flag and progressNumber, a ClaimStatusType
 * lastevstatuscode, nullable texts and an optional TrackingEvent list.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import daltalor.graphql.api.type.ClaimStatusType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingStep(
    val isShowInHeader: Boolean,
    val progressNumber: Int,
    val lastevstatuscode: ClaimStatusType?,
    val code: String?,
    val name: String?,
    val status: String?,
    val description: String?,
    val events: ArrayList<TrackingEvent>?
) : Parcelable
