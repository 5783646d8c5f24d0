/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * Description. The stand-in chart draws no description (the code turns it off).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
