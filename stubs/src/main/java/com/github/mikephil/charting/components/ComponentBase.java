/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * ComponentBase, what the parts of a chart share: shown or not, text colour and size, offsets (sizes
 * in dp).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float sizeDp) {
        textSize = sizeDp;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offsetDp) {
        xOffset = offsetDp;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offsetDp) {
        yOffset = offsetDp;
    }
}
