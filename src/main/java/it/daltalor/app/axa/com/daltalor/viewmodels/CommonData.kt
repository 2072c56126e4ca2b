/*
 * Holds nullable identifiers, product flags and an initial effective date, all written to and read
 * from a Parcel by the @Parcelize plugin.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class CommonData(
  val srtId: String?,
  val ndg: String?,
  val publicId: String?,
  val brand: String?,
  val productId: String?,
  val isVideoConsultAllowed: Boolean?,
  val inadequatePensionProduct: Boolean?,
  val lsCollettive: Boolean?,
  val initialEffectiveDate: Date?
) : Parcelable
