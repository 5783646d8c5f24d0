/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * Legend. The stand-in chart draws no legend (the code turns it off).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
