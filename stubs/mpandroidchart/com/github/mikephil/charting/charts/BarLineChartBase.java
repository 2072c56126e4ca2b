// Stands in for MPAndroidChart v3.1.0 (not served): what bar and line charts share: x axis, left and right y axes
// (both over the left axis's range), their labels through the axes' formatters, grid and zero lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected boolean mPinchZoomEnabled, mDoubleTapToZoomEnabled = true, mScaleXEnabled = true, mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Both axis dependencies get the left transformer here, while the library keeps a separate
     * transformer for the right axis and returns the one asked for.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return mLeftAxisTransformer; }
    public XAxisRenderer getXAxisRenderer() { return mXAxisRenderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setDrawGridBackground(boolean draw) { mDrawGridBackground = draw; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }

    /** {xMin, xMax, yMin, yMax} shown: the data's bounds, the y range widened by the axis's space or minimum. */
    protected float[] getRange() {
        float[] b = mData.getBounds();
        float range = b[3] - b[2] == 0 ? Math.max(1f, Math.abs(b[3])) : b[3] - b[2];
        b[2] = Float.isNaN(mAxisLeft.getAxisMinimum()) ? b[2] - range * mAxisLeft.getSpaceBottom() / 100 : mAxisLeft.getAxisMinimum();
        b[3] += range * mAxisLeft.getSpaceTop() / 100;
        return b;
    }

    /** Round label values (at most labelCount, not finer than the granularity) from min to max. */
    private List<Float> yLabels(float min, float max) {
        List<Float> values = new ArrayList<>();
        double raw = (max - min) / mAxisLeft.getLabelCount();
        if (raw <= 0) return values;
        double mag = Math.pow(10, Math.floor(Math.log10(raw))), step = Math.ceil(raw / mag) * mag;
        if (mAxisLeft.isGranularityEnabled()) step = Math.max(step, mAxisLeft.getGranularity());
        for (double v = Math.ceil(min / step) * step; v <= max + step / 1000; v += step) values.add((float) v);
        if (!mAxisLeft.isDrawTopYLabelEntryEnabled() && !values.isEmpty()) values.remove(values.size() - 1);
        return values;
    }

    /** The distinct x values of the entries, thinned to at most labelCount. */
    private float[] xLabels() {
        // X labels sit at the entries' distinct x values here, thinned by stepping through them,
        // while the library spaces its x labels evenly over the axis range.
        TreeSet<Float> xs = new TreeSet<>();
        for (DataSet<? extends Entry> s : mData.getDataSets()) for (Entry e : s.getEntries()) xs.add(e.getX());
        int step = (int) Math.ceil(xs.size() / (float) mXAxis.getLabelCount()), i = 0;
        float[] out = new float[(xs.size() + step - 1) / step];
        for (float x : xs) if (i++ % step == 0) out[(i - 1) / step] = x;
        return out;
    }

    @Override
    protected void drawChart(Canvas c, float[] off, float d) {
        float[] b = getRange();
        List<Float> ys = yLabels(b[2], b[3]);
        float yLabelWidth = 0;
        mAxisPaint.setTextSize(mAxisLeft.getTextSize() * d);
        mAxisPaint.setTypeface(mAxisLeft.getTypeface());
        for (float y : ys) yLabelWidth = Math.max(yLabelWidth, mAxisPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(y, mAxisLeft)));
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) off[0] += yLabelWidth + 5 * d;
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) off[2] += yLabelWidth + 5 * d;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled())
            off[mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? 1 : 3] += mXAxis.getTextSize() * d * 1.2f + 5 * d;
        mViewPortHandler.restrainViewPort(off[0], off[1], off[2], off[3]);
        mLeftAxisTransformer.prepareMatrixValuePx(b[0], b[1] - b[0], b[3] - b[2], b[2]);
        if (mDrawGridBackground) {
            mAxisPaint.setColor(mGridBackgroundColor);
            c.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
        }
        drawYAxis(c, mAxisLeft, ys, true, d);
        drawYAxis(c, mAxisRight, ys, false, d);
        mXAxisRenderer.renderAxis(c, xLabels(), d);
        drawData(c, d);
    }

    private void drawYAxis(Canvas c, YAxis axis, List<Float> ys, boolean left, float d) {
        if (!axis.isEnabled()) return;
        float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        mAxisPaint.setTextSize(axis.getTextSize() * d);
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float y : ys) {
            float[] p = {0f, y};
            mLeftAxisTransformer.pointValuesToPixel(p);
            // The zero line is drawn only when 0 is one of the label values, while the library
            // draws it at 0 whenever it is enabled.
            boolean zero = y == 0 && axis.isDrawZeroLineEnabled();
            if (axis.isDrawGridLinesEnabled() || zero) {
                mAxisPaint.setColor(zero ? axis.getZeroLineColor() : axis.getGridColor());
                mAxisPaint.setStrokeWidth((zero ? axis.getZeroLineWidth() : axis.getGridLineWidth()) * d);
                mAxisPaint.setPathEffect(zero ? null : axis.getGridDashPathEffect());
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mAxisPaint);
                mAxisPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(axis.getTextColor());
                c.drawText(axis.getValueFormatter().getAxisLabel(y, axis), left ? edge - 5 * d : edge + 5 * d,
                        p[1] + mAxisPaint.getTextSize() / 3, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(axis.getAxisLineWidth() * d);
            c.drawLine(edge, mViewPortHandler.contentTop(), edge, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    protected abstract void drawData(Canvas c, float density);
}
