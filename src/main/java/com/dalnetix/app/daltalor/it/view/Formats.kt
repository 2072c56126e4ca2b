package com.dalnetix.app.daltalor.it.view

import com.dalnetix.app.daltalor.it.lang.resettableManager
import java.util.Currency

internal val formatLazyResetter = resettableManager()

fun formatCurrency(amount: Double, currencyCode: String? = null, forceZero: Boolean = false): String? {
    // Symbol lookup runs before the zero check, so an unknown code throws even for zero.
    val currencySymbol = Currency.getInstance(currencyCode ?: "EUR").symbol
    if(amount == 0.0 && !forceZero) // don't show zero amounts
        return null
    return Formats.Numbers.currency1and2.format(amount) + " " + currencySymbol
}

fun formatCurrencyWithSymbol(amount: Double, currencyCode: String? = null): String? {
    val currencySymbol = Currency.getInstance(currencyCode ?: "EUR").symbol
    if(amount == 0.0) // don't show zero amounts
        return null
    return (if (amount > 0) "+" else "") + Formats.Numbers.currency1and2.format(amount) + " " + currencySymbol
}

fun formatYAxisChart(amount: Double): String {

    var x = amount
    var suffix = ""

    // Only values from 100000 up are scaled: 250000 gives 250 plus k, 2500000 gives 2.5 plus M.
    when {
        x >= 100000 && x<1000000 -> { x /= 1000.0; suffix="k"}
        x >= 1000000 -> { x /= 1000000.0; suffix="M" }
    }

    return Formats.Numbers.yAxisCharts.format(x) + suffix
}
