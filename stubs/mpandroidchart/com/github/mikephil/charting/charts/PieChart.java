// Stands in for MPAndroidChart v3.1.0 (not served): slices sized by value (swept by the animator's y phase) as a
// ring around the hole, with the translucent circle at its inner edge; no labels or centre text are drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    protected float mHoleRadiusPercent = 50f, mTransparentCircleRadiusPercent = 55f;
    protected int mHoleColor = Color.WHITE, mTransparentCircleColor = Color.WHITE, mTransparentCircleAlpha = 100;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    /** Entry labels, slice texts and centre text are never drawn here; slices never run under the hole. */
    public void setDrawEntryLabels(boolean draw) {}
    public void setEntryLabelColor(int color) {}
    public void setDrawSlicesUnderHole(boolean draw) {}
    public void setDrawCenterText(boolean draw) {}
    public void setDrawSliceText(boolean draw) {}

    @Override
    protected void drawChart(Canvas c, float[] off, float d) {
        mViewPortHandler.restrainViewPort(off[0], off[1], off[2], off[3]);
        RectF box = mViewPortHandler.getContentRect();
        // The radius keeps no margin for a selected slice's shift here, while the library shrinks
        // the pie's circle by the data set's selection shift.
        float r = Math.min(box.width(), box.height()) / 2, hole = r * mHoleRadiusPercent / 100, cx = box.centerX(), cy = box.centerY();
        PieDataSet s = mData.getDataSet();
        float total = 0, angle = 270f;
        for (PieEntry e : s.getEntries()) total += Math.abs(e.getValue());
        float mid = (r + hole) / 2, gap = (float) Math.toDegrees(s.getSliceSpace() * d / mid);
        RectF ring = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r - hole);
        for (int i = 0; i < s.getEntries().size() && total > 0; i++) {
            float sweep = Math.abs(s.getEntries().get(i).getValue()) / total * 360f * mAnimator.getPhaseY();
            float g = s.getEntries().size() == 1 || (s.isAutomaticallyDisableSliceSpacing() && sweep <= gap * 2) ? 0 : gap;
            mPaint.setColor(s.getColor(i));
            c.drawArc(ring, angle + g / 2, sweep - g, false, mPaint);
            angle += sweep;
        }
        float outer = r * mTransparentCircleRadiusPercent / 100;
        if (outer > hole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            mPaint.setStrokeWidth(outer - hole);
            c.drawCircle(cx, cy, (outer + hole) / 2, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mHoleColor);
        if (hole > 0) c.drawCircle(cx, cy, hole, mPaint);
    }
}
