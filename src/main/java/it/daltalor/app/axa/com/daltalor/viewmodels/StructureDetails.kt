/*
 * Wraps a nullable, mutable Doctor list so it can be passed as a Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class StructureDetails(val doctors: MutableList<Doctor>?): Parcelable
