/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * ILineDataSet, the type of the sets LineData holds; LineDataSet is the one kind there is.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
