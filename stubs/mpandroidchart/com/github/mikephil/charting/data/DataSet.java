// Stands in for MPAndroidChart v3.1.0 (not served): entries with their colours (one per entry, repeating).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    protected final List<E> mEntries;
    protected final String mLabel;
    protected List<Integer> mColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    protected int mValueTextColor = Color.BLACK;
    protected boolean mDrawValues = true;

    public DataSet(List<E> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public List<E> getEntries() { return mEntries; }
    public String getLabel() { return mLabel; }
    public int getColor() { return mColors.get(0); }
    public int getColor(int index) { return mColors.get(index % mColors.size()); }
    public void setColor(int color) { mColors = new ArrayList<>(List.of(color)); }
    public List<Integer> getColors() { return mColors; }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    /** Value labels are not drawn here; the app hides them everywhere. */
    public void setDrawValues(boolean draw) { mDrawValues = draw; }
}
