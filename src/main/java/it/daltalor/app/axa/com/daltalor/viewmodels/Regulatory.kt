/*
 * Optional regulatory flag, contract id and nested annual amount, all parcelled by code Parcelize
 * generates.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Regulatory(val isReg51: Boolean?,
                      val reg51BaseContractId: String?,
                      val reg51AnnualAmount: Reg51AnnualAmount?) : Parcelable
