/*
 * Pairs a promotion type and coming-soon kind with its promo code list, which cannot be null but
 * can be empty.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.type.ComingSoonPromoType
import daltalor.graphql.api.type.PromotionType

/**
 * Parcelizing this class requires PromoCodes to be Parcelable too.
 */
@Parcelize
data class Promotion(var type:PromotionType?, var comingSoon: ComingSoonPromoType?, val promocodes : List<PromoCodes>) : Parcelable
