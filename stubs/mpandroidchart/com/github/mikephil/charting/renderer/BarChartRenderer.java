// Stands in for MPAndroidChart v3.1.0 (not served): draws a bar chart's bars, grown by the animator's y phase;
// apps subclass it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (int i = 0; i < data.getDataSets().size(); i++) drawDataSet(c, data.getDataSets().get(i), i);
    }

    /** Each bar spans the data's bar width around its x, from 0 to its y. */
    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        float half = mChart.getData().getBarWidth() / 2;
        for (int j = 0; j < dataSet.getEntries().size(); j++) {
            BarEntry e = dataSet.getEntries().get(j);
            float[] r = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f};
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(r);
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(r[0], Math.min(r[1], r[3]), r[2], Math.max(r[1], r[3]), mRenderPaint);
        }
    }
}
