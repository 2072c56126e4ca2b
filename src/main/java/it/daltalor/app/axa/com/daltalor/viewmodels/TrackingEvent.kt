/*
 * Parcelable tracking event: ClaimStatusType statuscode, type, code, title, description and
 * java.util.Date, all nullable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import daltalor.graphql.api.type.ClaimStatusType
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingEvent(val statuscode: ClaimStatusType?, val type: String?, val code: String?, val title: String?, val description: String?, val date: Date?) : Parcelable
