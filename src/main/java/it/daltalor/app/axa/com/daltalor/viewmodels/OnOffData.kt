/*
 * Parcelable day counters (maximum, consumed, remaining), the last off period's start and end
 * dates, last and next NextUpdate, and a discount amount.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnOffData(
    val maxDayValue: Int?,
    val consumedDayValue: Int?,
    val remainingDayValue: Int?,
    val lastOffStartDate: String?,
    val lastOffEndDate: String?,
    val lastUpdate: NextUpdate?,
    val nextUpdate: NextUpdate?,
    val discountAmount: DiscountAmount?
) : Parcelable
