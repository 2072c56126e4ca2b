// Stands in for MPAndroidChart v3.1.0 (not served): an axis's look, label count and formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /**
     * A bare ValueFormatter is the default here; the library supplies a DefaultAxisValueFormatter
     * matched to the axis's decimals, also when null is set.
     */
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() {};
    protected int mLabelCount = 6;
    protected float mAxisLineWidth = 1f, mGridLineWidth = 1f, mGranularity = 1f, mAxisMinimum = Float.NaN;
    protected int mAxisLineColor = Color.GRAY, mGridColor = Color.GRAY;
    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true, mGranularityEnabled;
    protected DashPathEffect mGridDashPathEffect;

    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    /**
     * Widths are kept as given here; the library converts them from dp to pixels, as it also does
     * in setGridLineWidth.
     */
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    /** Labels are never closer than this many value units. */
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }
    /** NaN lets the data decide. */
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean draw) { mDrawAxisLine = draw; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean draw) { mDrawGridLines = draw; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean draw) { mDrawLabels = draw; }
    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    /** There are no limit lines here to draw before or after the data. */
    public void setDrawLimitLinesBehindData(boolean behind) {}
}
