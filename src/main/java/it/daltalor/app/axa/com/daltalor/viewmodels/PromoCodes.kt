/*
 * Immutable promo code record in which every field is nullable, so absent data stays null.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.type.PromotionStatus
import java.util.Date

/**
 * Parcelize generates the Parcel write code and CREATOR.
 */
@Parcelize
data class PromoCodes(val identifier: String?, val startDate: Date?, val endDate: Date?, val isValid:Boolean?, val status: PromotionStatus?, val url: String?) : Parcelable
