/*
 * A plain, non-Parcelable holder of three Int values for the card, sub-carousel and label
 * backgrounds.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class PolicyColor(
    val cardbackground: Int,
    val subCarouselBackground: Int,
    val labelBackground: Int
)
