package it.daltalor.app.axa.com.daltalor.sovralanding

import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData

/*******************************************************************************
 * File MovementValueDateComparator.kt
 * Class MovementValueDateComparator
 *
 * This Kotlin class compare valueDate of two MovementData
 */
class MovementValueDateComparator : Comparator<MovementData> {

    /**
     * Swapped arguments order movements by latest valueDate first; any null valueDate sorts last.
     */
    override fun compare(lhs: MovementData, rhs: MovementData): Int =
        compareValues(rhs.valueDate, lhs.valueDate)
}
