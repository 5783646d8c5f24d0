/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * LineChart: its lines (with fill, circles and values as each set asks), the grids, axis lines and
 * labels of its x axis and left and right y axes, and their limit lines, over the whole x range of
 * the data and the y range of the left axis (from its minimum/maximum, or else from the data).
 * animateX reveals the lines from left to right.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each frame from scratch: the x and y ranges come from all entries, the left axis's minimum
 * and maximum override y, and px and py map values into the plot that is left after room is made
 * for the x labels. Every set and both y axes use this one scale, while in MPAndroidChart each set
 * follows its axis dependency and the right axis has its own range.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float phaseX = 1f;
    private RectF rect;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // No gestures, zoom or scrolling: the whole chart is always in view.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) {
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void drawChart(Canvas canvas, LineData data) {
        List<LineDataSet> sets = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) sets.add((LineDataSet) set);
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) return;
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        rect = contentRect();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            rect.bottom -= dp(xAxis.getTextSize() + Math.max(0f, xAxis.getYOffset()));
        }

        List<Float> xLabels = labelValues(xAxis, xMin, xMax);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x : xLabels) line(canvas, px(x), rect.top, px(x), rect.bottom, xAxis.getGridColor(), dp(1f), xAxis.getGridDashPathEffect());
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            line(canvas, rect.left, rect.bottom, rect.right, rect.bottom, xAxis.getAxisLineColor(), dp(1f), null);
        }
        drawYAxisLines(canvas, axisLeft, rect.left);
        drawYAxisLines(canvas, axisRight, rect.right);
        // Only the left axis's behind-data flag is read, and it places the limit lines of both
        // axes; in MPAndroidChart each axis's own flag decides for its lines.
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        for (int i = 0; i < sets.size(); i++) drawSet(canvas, sets.get(i), i);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);

        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float baseline = rect.bottom + dp(xAxis.getYOffset() + xAxis.getTextSize());
            for (float x : xLabels) {
                text(canvas, axisLabel(xAxis, x), px(x), baseline, xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
            }
        }
        drawYAxisLabels(canvas, axisLeft, Math.max(0f, rect.left + dp(axisLeft.getXOffset())), Paint.Align.LEFT);
        drawYAxisLabels(canvas, axisRight, rect.right - dp(axisRight.getXOffset()), Paint.Align.RIGHT);
    }

    private float px(float x) {
        return rect.left + (x - xMin) / (xMax - xMin) * rect.width();
    }

    private float py(float y) {
        return rect.bottom - (y - yMin) / (yMax - yMin) * rect.height();
    }

    private void drawYAxisLines(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawGridLinesEnabled()) {
            for (float y : labelValues(axis, yMin, yMax)) {
                line(canvas, rect.left, py(y), rect.right, py(y), axis.getGridColor(), dp(1f), axis.getGridDashPathEffect());
            }
        }
        if (axis.isDrawAxisLineEnabled()) line(canvas, x, rect.top, x, rect.bottom, axis.getAxisLineColor(), dp(1f), null);
    }

    private void drawYAxisLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        for (float y : labelValues(axis, yMin, yMax)) {
            text(canvas, axisLabel(axis, y), x, py(y) + dp(axis.getYOffset()), axis.getTextColor(), axis.getTextSize(), align);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            for (LimitLine limit : axis.getLimitLines()) {
                float y = py(limit.getLimit());
                line(canvas, rect.left, y, rect.right, y, limit.getLineColor(), dp(limit.getLineWidth()), limit.getDashPathEffect());
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, int index) {
        List<Entry> entries = set.getEntries();
        int shown = (int) Math.ceil(entries.size() * phaseX);
        if (shown == 0) return;
        Path path = new Path();
        for (int i = 0; i < shown; i++) {
            if (i == 0) path.moveTo(px(entries.get(i).getX()), py(entries.get(i).getY()));
            else path.lineTo(px(entries.get(i).getX()), py(entries.get(i).getY()));
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path area = new Path(path);
            // The fill always closes down to the bottom of the plot; MPAndroidChart's default fill
            // line is zero when a set has values on both sides of it.
            area.lineTo(px(entries.get(shown - 1).getX()), rect.bottom);
            area.lineTo(px(entries.get(0).getX()), rect.bottom);
            area.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(area);
                drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fill(set.getColor()).setAlpha(85);
                canvas.drawPath(area, paint);
            }
        }
        stroke(canvas, path, set.getColor(), dp(set.getLineWidth()), null);
        IValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < shown; i++) {
            Entry entry = entries.get(i);
            float x = px(entry.getX());
            float y = py(entry.getY());
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), fill(set.getColor(i)));
                // The hole is always white and half the circle radius; MPAndroidChart takes both
                // its radius and its colour from the set.
                if (set.isDrawCircleHoleEnabled()) canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, fill(Color.WHITE));
            }
            if (set.isDrawValuesEnabled()) {
                String value = formatter != null ? formatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler) : plain(entry.getY());
                text(canvas, value, x, y - dp(set.getCircleRadius() + 4f), set.getValueTextColor(i), set.getValueTextSize(), Paint.Align.CENTER);
            }
        }
    }

    private static String axisLabel(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, axis) : plain(value);
    }

    /** Forced: labelCount values evenly from min to max; else round steps giving about labelCount. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        List<Float> values = new ArrayList<>();
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) values.add(min + (max - min) * i / (count - 1));
            return values;
        }
        double raw = (max - min) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) values.add((float) v);
        return values;
    }
}
