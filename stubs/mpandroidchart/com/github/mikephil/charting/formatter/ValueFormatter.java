// Stands in for MPAndroidChart v3.1.0 (not served): turns a value into a label; apps override either form.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.text.DecimalFormat;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return new DecimalFormat("###,###,##0.#").format(value); }

    public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value, axis); }
}
