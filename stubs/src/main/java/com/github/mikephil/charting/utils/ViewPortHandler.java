/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * ViewPortHandler, handed to IValueFormatter by the chart. The stand-in chart neither zooms nor
 * scrolls, so there is nothing in it to read.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
