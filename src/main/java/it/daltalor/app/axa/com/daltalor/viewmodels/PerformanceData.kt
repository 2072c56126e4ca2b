/*
 * Carries a policy's performance indices and three optional lists (investment breakdowns, fund
 * comparisons, movements) across a Parcel, using a hand-written reader and writer that must stay
 * in step.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PerformanceData(val policyPerformanceIndices: PolicyPerformanceIndices?,
                           val investmentBreakdownList: MutableList<InvestmentBreakdown>?,
                           val fundsComparisonList: MutableList<FundsComparison>?,
                           val myMovementsList: MutableList<MyMovements>?) : Parcelable{
    /**
     * Reads the fields in the same order writeToParcel writes them; a list written as null comes
     * back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<PolicyPerformanceIndices>(PolicyPerformanceIndices::class.java.classLoader),
            source.createTypedArrayList(InvestmentBreakdown.CREATOR),
            source.createTypedArrayList(FundsComparison.CREATOR),
            source.createTypedArrayList(MyMovements.CREATOR)
    )

    /**
     * Writes the indices with writeParcelable, then each list as a typed list; changing this order
     * without the constructor would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(policyPerformanceIndices, flags)
        writeTypedList(investmentBreakdownList)
        writeTypedList(fundsComparisonList)
        writeTypedList(myMovementsList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PerformanceData> {
        override fun createFromParcel(source: Parcel): PerformanceData = PerformanceData(source)
        override fun newArray(size: Int): Array<PerformanceData?> = arrayOfNulls(size)
    }
}
