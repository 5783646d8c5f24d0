/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * YAxis, the left or right axis of a LineChart; the stand-in draws its labels inside the chart and
 * draws no zero line.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { INSIDE_CHART }

    public enum AxisDependency { LEFT }

    public void setPosition(YAxisLabelPosition position) {
        // INSIDE_CHART, the one place the stand-in draws labels.
    }

    public void setDrawZeroLine(boolean enabled) {
        // The stand-in draws no zero line.
    }
}
