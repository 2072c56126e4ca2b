// Stands in for MPAndroidChart v3.1.0 (not served): bars (from 0) drawn by its BarChartRenderer, which apps replace.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    protected BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChartRenderer getRenderer() { return mRenderer; }
    public void setRenderer(BarChartRenderer renderer) { mRenderer = renderer; }
    /** No shadow is drawn behind bars here. */
    public void setDrawBarShadow(boolean draw) {}

    /** The bars' full width and 0 are always in view. */
    @Override
    protected float[] getRange() {
        float[] data = mData.getBounds(), b = super.getRange();
        float half = mData.getBarWidth() / 2;
        b[0] = data[0] - half;
        b[1] = data[1] + half;
        if (Float.isNaN(mAxisLeft.getAxisMinimum())) b[2] = Math.min(b[2], 0f);
        b[3] = Math.max(b[3], 0f);
        return b;
    }

    @Override
    protected void drawData(Canvas c, float density) { mRenderer.drawData(c); }
}
