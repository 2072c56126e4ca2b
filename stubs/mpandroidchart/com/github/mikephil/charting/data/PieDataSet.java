// Stands in for MPAndroidChart v3.1.0 (not served): pie slices and the gap (dp) between them.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    protected float mSliceSpace;
    protected boolean mAutomaticallyDisableSliceSpacing;
    protected int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    public float getSliceSpace() { return mSliceSpace; }
    public void setSliceSpace(float space) { mSliceSpace = Math.max(0f, Math.min(20f, space)); }
    /** When set, slices too thin for the gap are drawn without it. */
    public boolean isAutomaticallyDisableSliceSpacing() { return mAutomaticallyDisableSliceSpacing; }
    public void setAutomaticallyDisableSliceSpacing(boolean disable) { mAutomaticallyDisableSliceSpacing = disable; }
    public int getValueLineColor() { return mValueLineColor; }
    public void setValueLineColor(int color) { mValueLineColor = color; }
}
