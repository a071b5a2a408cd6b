/*
 * Draws a ring chart: each value becomes a solid-coloured arc whose sweep is its share of the
 * total, laid end to end clockwise from the 3 o'clock position. setData stores matching value and
 * colour arrays and schedules a redraw, and onDraw does all the proportion maths.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

/**
 * 环形图
 */
public class CircularDiagram extends View {

    private float strokeWidth = 50.0f;

    private BigDecimal[] values = {};
    private int[] colors = {};
    private Paint paint;

    public CircularDiagram(Context context) {
        this(context, null);
    }

    public CircularDiagram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularDiagram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the width is used for both centre coordinates, and the radius keeps the stroke
        // inside the view. Example: width 400 gives centre (200, 200), r = 175 and bounds 25..375.
        int w = getWidth() / 2, r = (int) (w - strokeWidth / 2);

        RectF oval = new RectF(w - r, w - r, w + r, w + r); // 圆形的边界
        // 画笔
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            total = total.add(value);
        }
        // 总和为0时无法按比例绘制
        if (total.signum() == 0) return;
        float angle = 0.0f;
        for (int i = 0; i < values.length; i++) {
            // Each share is rounded to two decimals before scaling, so sweeps are multiples of 3.6
            // degrees. Example: three equal values give 0.33 × 360 = 118.8 degrees each, 356.4 in
            // total, leaving a small gap.
            float a = values[i].divide(total, 2, BigDecimal.ROUND_HALF_UP).floatValue() * 360;
            // 渐变色
            SweepGradient sg = new SweepGradient(w, w, colors[i], colors[i]);
            paint.setShader(sg);
            canvas.drawArc(oval, angle, a, false, paint);
            angle += a;
        }
    }

    public void setData(BigDecimal[] values, int[] colors) {
        // Invalid input is ignored and the previous data stays; postInvalidate allows the call
        // from any thread.
        if (values == null || colors == null || values.length != colors.length) return;
        this.values = values;
        this.colors = colors;
        postInvalidate();
    }
}
