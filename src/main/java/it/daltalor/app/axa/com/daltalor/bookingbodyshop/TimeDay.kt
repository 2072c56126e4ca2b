/*
 * One day's opening and closing times as nullable strings, Parcelable for passing between Android
 * components.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class TimeDay(
                   val open: String?,
                   val close: String?): Parcelable
