/*
 * Shared Italian-locale date and number formatters, plus helpers that format currency amounts and
 * chart axis labels. Each formatter is built on first use and registered with formatLazyResetter.
 * Resetting that manager makes all of them rebuild on their next access. The helpers below read
 * these shared instances.
 */
package com.dalnetix.app.daltalor.it.view

import com.dalnetix.app.daltalor.it.lang.ResettableLazy
import com.dalnetix.app.daltalor.it.lang.resettableManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/**
 * One manager shared by every formatter delegate in Formats.
 */
internal val formatLazyResetter = resettableManager()

object Formats {
    private val locale = Locale.ITALY

    object Dates {
        val MMM: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("MMM", locale) }
        val yyyy: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("yyyy", locale) }
        val ddMMyyyy: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("dd/MM/yyyy", locale) }
        val dd_MM_yyyy: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("dd-MM-yyyy", locale) }
        val yyyy_MM_dd: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("yyyy-MM-dd", locale) }
        val ddMMMMyyyy: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("dd MMMM yyyy", locale) }
        val iso8601: SimpleDateFormat by ResettableLazy(formatLazyResetter) { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale) }
    }

    object Numbers {
        val currency1and2: NumberFormat by ResettableLazy(formatLazyResetter) {
            DecimalFormat("#,##0.0#", DecimalFormatSymbols(locale))
        }
        val yAxisCharts: NumberFormat by ResettableLazy(formatLazyResetter) {
            DecimalFormat("#,##0.#", DecimalFormatSymbols(locale))
        }
    }
}

/**
 * Returns null for exactly 0.0 unless forceZero is set. The symbol lookup runs before that check,
 * so an unknown currency code throws even for a zero amount. Example: 1234.567 becomes "1.234,57"
 * followed by a space and the symbol.
 */
fun formatCurrency(amount: Double, currencyCode: String? = null, forceZero: Boolean = false): String? {
    val currencySymbol = Currency.getInstance(currencyCode ?: "EUR").symbol
    if(amount == 0.0 && !forceZero) // don't show zero amounts
        return null
    return Formats.Numbers.currency1and2.format(amount) + " " + currencySymbol
}

fun formatCurrencyWithSymbol(amount: Double, currencyCode: String? = null): String? {
    val currencySymbol = Currency.getInstance(currencyCode ?: "EUR").symbol
    if(amount == 0.0) // don't show zero amounts
        return null
    // Positive amounts get an explicit "+". Negative amounts already carry "-" from the formatter.
    return (if (amount > 0) "+" else "") + Formats.Numbers.currency1and2.format(amount) + " " + currencySymbol
}

fun formatYAxisChart(amount: Double): String {

    var x = amount
    var suffix = ""

    // Values from 100,000 up to just under a million are shown in thousands, and a million or more
    // in millions. Example: 250000 gives "250k" and 1500000 gives "1,5M", while 50000 stays
    // "50.000".
    when {
        x >= 100000 && x<1000000 -> { x /= 1000.0; suffix="k"}
        x >= 1000000 -> { x /= 1000000.0; suffix="M" }
    }

    return Formats.Numbers.yAxisCharts.format(x) + suffix
}
