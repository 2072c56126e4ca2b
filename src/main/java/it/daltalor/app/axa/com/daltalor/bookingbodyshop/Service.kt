/*
 * Pairs an integer drawable value with a text value.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Service(
    var drawable: Int,
    var value: String
)
