/*
 * Holds one policy's owner, vehicle, warranty list and expiry data as a single Parcelable value,
 * so it can travel in an Intent or Bundle; every field may be null.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarPolicy(val owner: String?,
                     val holders: String?,
                     val model: String?,
                     val warrantyStack: MutableList<Warranty>?,
                     val plate: String?,
                     val vehicleName: String?,
                     val splitting: String?,
                     val companyName: String?,
                     val modalAmount: String?,
                     var licenseExpDate: String?,
                     var licenseExpPercentUsage: Int?,
                     var revisionExpDate: String?,
                     var revisionExpPercentUsage: Int?
) : Parcelable
