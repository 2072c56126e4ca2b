/*
 * Holds one claim's summary in nullable fields, passable between Android components as a
 * Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Date
import daltalor.graphql.api.type.ClaimStatusType
import daltalor.graphql.api.type.ClaimType

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class MyRequest(
    val id: String?,
    val date: Date?,
    val type: ClaimType?,
    val statuscode: ClaimStatusType?,
    val statusdesc: String?,
    val fullstatusdesc: String?,
    val amount: String?
) : Parcelable
