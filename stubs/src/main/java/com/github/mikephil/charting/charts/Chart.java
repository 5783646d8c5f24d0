/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here):
 * Chart, the base of LineChart and PieChart: a plain View that keeps the data it is given (getData,
 * for tests too) and draws it with Canvas. It draws no legend or description (the code turns both
 * off) and has no touch gestures, zoom or scrolling: it always shows the whole chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public abstract class Chart<T> extends View {
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final float[] extraOffsets = new float[4];
    private String noDataText = "No chart data available.";
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** In dp, around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null) {
            drawChart(canvas, data);
        } else if (!noDataText.isEmpty()) {
            text(canvas, noDataText, getWidth() / 2f, getHeight() / 2f, Color.BLACK, 12f, Paint.Align.CENTER);
        }
    }

    protected abstract void drawChart(Canvas canvas, T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
    }

    protected Paint fill(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return paint;
    }

    protected void stroke(Canvas canvas, Path path, int color, float width, PathEffect effect) {
        fill(color).setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
        canvas.drawPath(path, paint);
    }

    protected void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width, PathEffect effect) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        stroke(canvas, path, color, width, effect);
    }

    protected void text(Canvas canvas, String text, float x, float baseline, int color, float sizeDp, Paint.Align align) {
        fill(color).setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
        canvas.drawText(text, x, baseline, paint);
    }

    /** A value as a label when no formatter is set: whole numbers without decimals. */
    protected static String plain(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}
