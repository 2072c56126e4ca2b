// Stands in for MPAndroidChart v3.1.0 (not served): the one slice set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { mDataSets.add(dataSet); }

    public PieDataSet getDataSet() { return mDataSets.get(0); }
}
