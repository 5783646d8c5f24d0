/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * PieChart: the slices of its data set clockwise from the top, each in its colour and sized by its
 * share of the total, as a ring around the hole, with the translucent circle round the hole, the
 * values (as percentages if asked) inside or outside the slices, and the entry labels if asked.
 * Radii are in percent of the pie's radius.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Draws in three steps from the same start angle at the top. First come the slice arcs, each a
 * stroke of width radius minus hole laid along the ring midway between them. Then the translucent
 * circle and the hole go over them. Last, a second pass works out each slice's middle angle again
 * to place its value and label. The radius is pulled in when values sit outside, so their lines
 * and text stay in the view.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    // No gestures: the pie neither turns nor highlights.
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) total += entry.getY();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        RectF rect = contentRect();
        float cx = rect.centerX();
        float cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) / 2f;
        if (outside && set.isDrawValuesEnabled()) {
            radius = (radius - dp(set.getValueTextSize())) / (1f + Math.max(0f, set.getValueLinePart1Length()));
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        float ring = (radius + hole) / 2f;
        RectF oval = new RectF(cx - ring, cy - ring, cx + ring, cy + ring);
        float gap = ring > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / ring) : 0f;

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? 360f * entries.get(i).getY() / total : 0f;
            if (sweep > gap) {
                fill(set.getColor(i)).setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius - hole);
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, false, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            float circle = radius * transparentCircleRadius / 100f;
            if (circle > hole) {
                fill(transparentCircleColor).setAlpha(transparentCircleAlpha);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle - hole);
                canvas.drawCircle(cx, cy, (circle + hole) / 2f, paint);
            }
            if (Color.alpha(holeColor) > 0) canvas.drawCircle(cx, cy, hole, fill(holeColor));
        }

        IValueFormatter formatter = set.getValueFormatter();
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total > 0 ? 360f * entry.getY() / total : 0f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float textSize = set.getValueTextSize();
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total > 0 ? entry.getY() / total * 100f : entry.getY();
                String text = formatter != null ? formatter.getFormattedValue(value, entry, 0, viewPortHandler) : plain(value);
                if (outside) {
                    float bendX = cx + cos * radius * (1f + set.getValueLinePart1Length());
                    float bendY = cy + sin * radius * (1f + set.getValueLinePart1Length());
                    float endX = bendX + Math.signum(cos) * radius * set.getValueLinePart2Length();
                    if (Color.alpha(set.getValueLineColor()) > 0) {
                        Path path = new Path();
                        path.moveTo(cx + cos * radius, cy + sin * radius);
                        path.lineTo(bendX, bendY);
                        path.lineTo(endX, bendY);
                        stroke(canvas, path, set.getValueLineColor(), dp(1f), null);
                    }
                    text(canvas, text, endX, bendY + dp(textSize) / 3f, set.getValueTextColor(i), textSize,
                            cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                } else {
                    text(canvas, text, cx + cos * ring, cy + sin * ring + dp(textSize) / 3f, set.getValueTextColor(i), textSize, Paint.Align.CENTER);
                }
            }
            // Entry labels are always white, in the value text size and inside the slice;
            // MPAndroidChart has its own entry label colour and size for them, with white as the
            // default colour.
            if (drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                float below = set.isDrawValuesEnabled() && !outside ? dp(textSize) : 0f;
                text(canvas, entry.getLabel(), cx + cos * ring, cy + sin * ring + below + dp(textSize) / 3f, Color.WHITE, textSize, Paint.Align.CENTER);
            }
            angle += sweep;
        }
    }
}
