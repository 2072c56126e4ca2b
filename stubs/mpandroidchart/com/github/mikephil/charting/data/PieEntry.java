// Stands in for MPAndroidChart v3.1.0 (not served): one pie slice, sized by its value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) { super(0f, value); }

    public float getValue() { return getY(); }
}
