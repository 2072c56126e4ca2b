/*
 * Carries a nullable date and description as plain strings, with Parcel writing and reading
 * generated by @Parcelize.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class NextUpdate(val date: String?, val desc: String?) : Parcelable
