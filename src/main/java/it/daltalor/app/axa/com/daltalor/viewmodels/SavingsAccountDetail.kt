/*
 * Nullable data holder for a savings account summary; even the entries of the allocation list may
 * be null.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsAccountDetail(
    val allocationByInvestmentVehicles: List<AllocationByInvestmentVehicle?>?,
    val netAmount: String?,
    val totalPaymentsAmount: String?,
    val investedFundsPercentage: Int?,
    val netAmountPercentage: Float?,
    val totalPaymentsAmountPercentage: Float?,
    val percentageSRT: Double?
) : Parcelable
