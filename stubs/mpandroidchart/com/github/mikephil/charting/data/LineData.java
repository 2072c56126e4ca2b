// Stands in for MPAndroidChart v3.1.0 (not served): the lines of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<LineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        for (ILineDataSet s : dataSets) mDataSets.add((LineDataSet) s);
    }
}
