/*
 * Pairs an optional amount with its currency code, parcelled by @Parcelize.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountAmount (
  val value: Double?,
  val currencyCode: String?
) : Parcelable
