/*
 * A Parcelable pairing of a nullable policy id with a required PolicyType.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PolicyMatched(
    val policyId: String?,
    val policyType: PolicyType,
) : Parcelable
