/*
 * Parcelable record of one investment vehicle's allocation: amount, percentage, unit count and
 * unit amount, each nullable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllocationByInvestmentVehicle(
    val investmentVehicle: String?,
    val amount: String?,
    val percentage: Double?,
    val investmentVehicleUnitsCount: Double?,
    val investmentVehicleUnitAmount: String?
) : Parcelable
