// Stands in for MPAndroidChart v3.1.0 (not served): a y axis with its zero line and the space kept above and below
// the data (percent of the range).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    protected boolean mDrawTopYLabelEntry = true, mDrawZeroLine = false;
    protected float mZeroLineWidth = 1f, mSpaceTop = 10f, mSpaceBottom = 10f;
    protected int mZeroLineColor = Color.GRAY;

    public boolean isDrawTopYLabelEntryEnabled() { return mDrawTopYLabelEntry; }
    public void setDrawTopYLabelEntry(boolean draw) { mDrawTopYLabelEntry = draw; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean draw) { mDrawZeroLine = draw; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public float getZeroLineWidth() { return mZeroLineWidth; }
    public void setZeroLineWidth(float width) { mZeroLineWidth = width; }
    public float getSpaceTop() { return mSpaceTop; }
    public void setSpaceTop(float percent) { mSpaceTop = percent; }
    public float getSpaceBottom() { return mSpaceBottom; }
    public void setSpaceBottom(float percent) { mSpaceBottom = percent; }
}
