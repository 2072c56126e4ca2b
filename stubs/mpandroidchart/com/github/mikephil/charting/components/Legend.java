// Stands in for MPAndroidChart v3.1.0 (not served): a chart's legend, which the app only switches off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
