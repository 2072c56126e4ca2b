// Stands in for MPAndroidChart v3.1.0 (not served): a point, here the anchor of a label (0..1 of its size).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }
}
