/*
 * Draws a pull tab on the right edge: a translucent filled region bounded by a quadratic curve
 * from the top-right to the bottom-right corner, bulging left toward a movable control point, with
 * a short vertical label inside. onSizeChanged places the control point on the right edge, half
 * way down, so the curve starts flat. setControlX moves the point and redraws. The label has two
 * characters while controlX is strictly between 0 and 400, and four characters otherwise.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class BezierView extends View {
    private Paint linePaint,textPaint;
    private Path path;

    private int viewWidth,viewHeight;
    private int controlX,controlY;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints(){
        path=new Path();
        linePaint=new Paint();
        linePaint.setColor(0x662873ff);
        linePaint.setAntiAlias(true);

        textPaint=new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(36);
        textPaint.setAntiAlias(true);
    }

    public int getControlX() {
        return controlX;
    }

    public void setControlX(int controlX) {
        this.controlX = controlX;
        invalidate();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth=w;
        viewHeight=h;

        controlX=w;
        controlY=h/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // The path runs from (width, 0) through the control point to (width, height); filling it
        // closes it along the right edge. The curve's leftmost point is (width + controlX) / 2,
        // e.g. 780 for width 1080 and controlX 480.
        int startPointX=viewWidth;
        int startPointY=viewHeight;
        int endPointY=0;

        path.moveTo(startPointX,endPointY);
        path.quadTo(controlX,controlY,startPointX,startPointY);
        canvas.drawPath(path,linePaint);

        Log.d("lw-mControlX: ",controlX+"");

        if(controlX>0 && controlX<400) {
            // Text x sits a fifth of the control point's distance in from the edge, inside the
            // bulge, whose depth is half that distance. Example: width 1080 and controlX 480 give
            // x = 1080 - 120 = 960. Characters stack around controlY at ±18, with the outer pair
            // at ±56 in the four-character case.
            canvas.drawText(
                    "更",viewWidth-(viewWidth-controlX)/5,controlY-18,textPaint);
            canvas.drawText(
                    "多",viewWidth-(viewWidth-controlX)/5,controlY+18,textPaint);
        }else{
            canvas.drawText(
                    "释", viewWidth - (viewWidth-controlX)/5,controlY-56,textPaint);
            canvas.drawText(
                    "放", viewWidth - (viewWidth-controlX)/5,controlY-18,textPaint);
            canvas.drawText(
                    "查", viewWidth - (viewWidth-controlX)/5,controlY+18,textPaint);
            canvas.drawText(
                    "看", viewWidth - (viewWidth-controlX)/5,controlY+56,textPaint);
        }

    }
}
