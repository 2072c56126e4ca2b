package it.daltalor.app.axa.com.daltalor.sovralanding

import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData

/*******************************************************************************
 * File PortfolioValuationComparator.kt
 * Class PortfolioValuationComparator
 *
 * This Kotlin class compare the percentage of two Portfolio
 */
class PortfolioValuationComparator : Comparator<PortfolioData> {

    /**
     * Arguments are swapped so sorting puts the highest percentage first; compareValues ranks null
     * lowest, so missing valuations sort last.
     */
    override fun compare(lhs: PortfolioData, rhs: PortfolioData): Int =
        compareValues(
            rhs.breakdown?.valuation?.percentage,
            lhs.breakdown?.valuation?.percentage
        )
}
