// Stands in for MPAndroidChart v3.1.0 (not served): a chart's data sets and their value bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    protected final List<S> mDataSets = new ArrayList<>();

    public List<S> getDataSets() { return mDataSets; }

    public int getEntryCount() {
        int n = 0;
        for (S s : mDataSets) n += s.getEntries().size();
        return n;
    }

    /** {xMin, xMax, yMin, yMax} over every entry. */
    public float[] getBounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (S s : mDataSets)
            for (Entry e : s.getEntries()) {
                b[0] = Math.min(b[0], e.getX()); b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY()); b[3] = Math.max(b[3], e.getY());
            }
        return b;
    }
}
