/*
 * Pairs a non-null key with a non-null label, parcelable through Parcelize.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventDescriptions(val key: String, val label: String): Parcelable
