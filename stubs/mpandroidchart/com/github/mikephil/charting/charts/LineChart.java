// Stands in for MPAndroidChart v3.1.0 (not served): lines through the entries (drawn up to the animator's x phase),
// optionally filled below, with a circle on each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas c, float d) {
        for (LineDataSet s : mData.getDataSets()) {
            List<Entry> entries = new ArrayList<>(s.getEntries());
            // Sorting a copy lets unsorted entries draw from left to right here, while the library
            // expects each data set's entries to be sorted by x already.
            entries.sort(new EntryXComparator());
            int n = (int) Math.ceil(entries.size() * mAnimator.getPhaseX());
            if (n == 0) continue;
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) { pts[2 * i] = entries.get(i).getX(); pts[2 * i + 1] = entries.get(i).getY() * mAnimator.getPhaseY(); }
            mLeftAxisTransformer.pointValuesToPixel(pts);
            Path line = new Path();
            for (int i = 0; i < n; i++) if (i == 0) line.moveTo(pts[0], pts[1]); else line.lineTo(pts[2 * i], pts[2 * i + 1]);
            if (s.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(pts[2 * n - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(s.getFillColor());
                mPaint.setAlpha(s.getFillAlpha());
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(s.getColor());
            mPaint.setStrokeWidth(s.getLineWidth() * d);
            c.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                mPaint.setColor(s.getCircleColor());
                c.drawCircle(pts[2 * i], pts[2 * i + 1], s.getCircleRadius() * d, mPaint);
                mPaint.setColor(Color.WHITE);
                if (s.isDrawCircleHoleEnabled()) c.drawCircle(pts[2 * i], pts[2 * i + 1], s.getCircleRadius() * d / 2, mPaint);
            }
        }
    }
}
