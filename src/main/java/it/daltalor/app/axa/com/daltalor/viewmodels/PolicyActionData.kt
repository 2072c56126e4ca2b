/*
 * A Parcelable pair of nullable PolicyAction lists, kept separately for landing and detail.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PolicyActionData(
    val landingActions: List<PolicyAction>?,
    val detailActions: List<PolicyAction>?
) : Parcelable
