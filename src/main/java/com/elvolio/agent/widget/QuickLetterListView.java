/*
 * Vertical index strip that draws "#" and A to Z in equal-height rows and reports which entry the
 * finger is over. dispatchTouchEvent maps each touch's y position to a row, stores it in
 * selectedIndex and tells the listener, while onDraw reads selectedIndex and touching to bold the
 * chosen entry and shade the background during a touch. A gesture's down event calls onTouchStart,
 * and its up or cancel calls onTouchEnd and clears the selection.
 */
package com.elvolio.agent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvolio.agent.R;

/**
 * 快速定位View
 */
public class QuickLetterListView extends View {

    public QuickLetterListView(Context context) {
        super(context);
    }

    public QuickLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ResourceAsColor")
    public QuickLetterListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnLetterChangeListener {
        // 当前选中字母
        void onLetterSelected(String letter);

        void onTouchStart();

        void onTouchEnd();
    }

    /**
     * Rows are drawn top to bottom in this order, and the touch mapping indexes the same array, so
     * the two stay in step if entries change.
     */
    private static final String[] indexLetters = { "#", "A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private OnLetterChangeListener letterChangeListener;

    private Paint paint = new Paint();
    /**
     * -1 marks no selection; no in-range row equals it, so the first touch on any row is reported.
     */
    private int selectedIndex = -1;
    boolean touching = false;

    public OnLetterChangeListener getOnLetterChangeListener() {
        return this.letterChangeListener;
    }

    public void setOnLetterChangeListener(
            OnLetterChangeListener letterChangeListener) {
        this.letterChangeListener = letterChangeListener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: with height 550 each row is 20 px, and the remaining 10 px at the
        // bottom stay empty.
        int singleHeight = height / indexLetters.length;

        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(getResources().getColor(R.color.dark_blue));
            paint.setTextSize(30);
            paint.setAntiAlias(true);
            if (selectedIndex == i) {
                paint.setFakeBoldText(true);
            }
            // Centres each letter horizontally by subtracting half its measured width from the
            // middle of the view.
            float x = width / 2 - paint.measureText(indexLetters[i]) / 2;
            // Text is drawn on its baseline, so y is the bottom of row i: row 0 ends at
            // singleHeight, row 2 at 3 * singleHeight.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(indexLetters[i], x, y, paint);
            // Reset so the bold flag set for the selected row does not carry into the following
            // rows; size, color and anti-aliasing are set again on each pass for that reason.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final OnLetterChangeListener listener = letterChangeListener;
        // Maps y to a row by proportion rather than through singleHeight: with height 540 and y
        // 100, 100 / 540 * 27 = 5.0, row 5 (E). Points above or below the strip give an
        // out-of-range row that the checks below ignore.
        final int c = (int) (y / getHeight() * indexLetters.length);

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            touching = true;
            if (letterChangeListener != null){
                letterChangeListener.onTouchStart();
            }

            // Only a change of row is reported, so sliding within one row fires onLetterSelected
            // once; without a listener the selection is not stored either.
            if (oldChoose != c) {
                if (listener != null) {
                    if (c >= 0 && c < indexLetters.length) {
                        listener.onLetterSelected(indexLetters[c]);
                        selectedIndex = c;
                        invalidate();
                    }
                }
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (oldChoose != c) {
                if (listener != null) {
                    if (c >= 0 && c < indexLetters.length) {
                        listener.onLetterSelected(indexLetters[c]);
                        selectedIndex = c;
                        invalidate();
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (letterChangeListener != null){
                letterChangeListener.onTouchEnd();
            }
            touching = false;
            // Clearing the selection lets the next touch report its row even if it lands on the
            // same letter.
            selectedIndex = -1;
            invalidate();
            break;

        }
        // Every event is consumed, including up and cancel, so this view keeps receiving the whole
        // gesture; since super.dispatchTouchEvent is never called, onTouchEvent and any touch
        // listener are bypassed.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
