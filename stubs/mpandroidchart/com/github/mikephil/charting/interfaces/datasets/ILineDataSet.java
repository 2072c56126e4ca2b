// Stands in for MPAndroidChart v3.1.0 (not served): the type a LineData is built from (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {}
