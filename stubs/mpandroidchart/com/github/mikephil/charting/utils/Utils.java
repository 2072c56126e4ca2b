// Stands in for MPAndroidChart v3.1.0 (not served): draws an axis label placed by its anchor.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        float ax = anchor == null ? 0.5f : anchor.x, ay = anchor == null ? 0f : anchor.y;
        Paint.FontMetrics fm = paint.getFontMetrics();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - paint.measureText(text) * ax, y - fm.ascent - (fm.descent - fm.ascent) * ay, paint);
        c.restore();
    }
}
