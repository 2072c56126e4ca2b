/*
 * Nullable amount and currency code, parcelable through the code generated by Parcelize.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reg51AnnualAmount(val value: Double?,
                             val currencyCode: String?) : Parcelable
