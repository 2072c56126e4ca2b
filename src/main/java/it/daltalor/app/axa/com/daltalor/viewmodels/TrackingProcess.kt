/*
 * Parcelable tracking process: code, TrackProcessStatusType status, description and an optional
 * ArrayList of TrackingStep.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import daltalor.graphql.api.type.TrackProcessStatusType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingProcess(val code: String?, val status: TrackProcessStatusType?, val description: String?, val steps: ArrayList<TrackingStep>?) : Parcelable
