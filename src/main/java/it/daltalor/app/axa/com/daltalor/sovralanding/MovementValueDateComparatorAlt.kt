package it.daltalor.app.axa.com.daltalor.sovralanding

import it.daltalor.app.axa.com.daltalor.viewmodels.MovementData

/*******************************************************************************
 * File MovementValueDateComparatorAlt.kt
 * Class MovementValueDateComparatorAlt
 *
 * This Kotlin class compare the valueDate of two MovementData
 */
class MovementValueDateComparatorAlt : Comparator<MovementData> {

    /**
     * Same ordering as MovementValueDateComparator: latest valueDate first, any null valueDate
     * last.
     */
    override fun compare(lhs: MovementData, rhs: MovementData): Int =
        compareValues(rhs.valueDate, lhs.valueDate)
}
