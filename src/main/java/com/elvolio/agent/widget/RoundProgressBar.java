/*
 * Circular progress indicator: onDraw paints a full background ring, optional centred text, then
 * an arc from the top whose sweep is progress out of max. Colors, sizes, max, text visibility and
 * style come from XML attributes in the constructor; setMax and setProgress change values later,
 * and setProgress requests a redraw through postInvalidate so it can be called off the UI thread.
 * The text is a whole percentage unless a ProgressFormatter has been set, which then builds the
 * string.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.elvolio.agent.R;

public class RoundProgressBar extends View {

    /**
     * 画笔对象
     */
    private Paint paint;
    /**
     * Optional; while null, onDraw shows the integer percentage.
     */
    private ProgressFormatter progressFormatter;
    /**
     * 圆环的颜色
     */
    private int roundColor;

    /**
     * 圆环进度的颜色
     */
    private int progressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;

    /**
     * 圆环的宽度
     */
    private float strokeWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;

    /**
     * 是否显示中间的进度
     */
    private boolean textVisible;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    /**
     * Values of style; any other value draws only the ring, with no text and no arc.
     */
    private static final int STROKE = 0;
    private static final int FILL = 1;

    public RoundProgressBar(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public RoundProgressBar(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        paint = new Paint();

        // Attributes are read by position in the styleable array, so each index must match the
        // declared attribute order; recycle below must come after the last read.
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(1, Color.RED);
        progressColor = mTypedArray.getColor(2, Color.GREEN);
        textColor = mTypedArray.getColor(5, Color.GREEN);
        // Dimension defaults are raw pixel values, used only when the attribute is absent.
        textSize = mTypedArray.getDimension(7, 15);
        strokeWidth = mTypedArray.getDimension(3, 5);
        max = mTypedArray.getInteger(0, 100);
        textVisible = mTypedArray.getBoolean(6, true);
        style = mTypedArray.getInt(4, 0);

        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre = getWidth() / 2; //获取圆心的x坐标
        // The radius is inset by half the stroke so the ring stays inside the view: width 200 and
        // stroke 10 give centre 100 and radius 95. Only the width is used, so the vertical centre
        // is also width / 2.
        int radius = (int) (centre - strokeWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(strokeWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        // Resets the stroke width for the text; the paint style is still STROKE at this point.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        String text;
        if(progressFormatter==null){
            // Float division then truncation: progress 33 of max 200 gives 16.5, shown as 16%.
            int percent = (int) (((float) progress / (float) max) * 100);//计算百分比
            text=percent+"%";
        }else{
            text=progressFormatter.formatProgress(progress,max);
        }
        float textWidth = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        if (textVisible && style == STROKE) {
            // x shifts left by half the measured width; y adds half the text size to the centre,
            // approximating vertical centring since drawText takes the baseline.
            canvas.drawText(text, centre - textWidth / 2, centre + textSize / 2, paint); //画出进度百分比
        }

        paint.setStrokeWidth(strokeWidth); //设置圆环的宽度
        paint.setColor(progressColor);  //设置进度的颜色

        // Same circle as the background ring, so the arc lies directly over it.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                // Starts at 270 degrees, the top, and sweeps clockwise; integer math truncates, so
                // progress 1 of max 400 sweeps 0 degrees, and max 0 gives a sweep of 0 instead of
                // dividing.
                canvas.drawArc(oval, 270, max == 0 ? 0 : 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            case FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // useCenter true draws a wedge filled to the centre; at progress 0 nothing is
                    // drawn, leaving only the ring.
                    canvas.drawArc(oval, 270, max == 0 ? 0 : 360 * progress / max, true, paint);  //根据进度画圆弧
                }
                break;
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // Neither redraws nor re-clamps the current progress; the new max shows on the next draw.
        this.max = max;
    }
    public synchronized int getProgress() {
        return progress;
    }
    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped rather than rejected: with max 100, 150 is stored as 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setProgressListener(ProgressFormatter listener){
        this.progressFormatter=listener;
    }
    public interface ProgressFormatter {
        String formatProgress(int current,int max);
    }
}
