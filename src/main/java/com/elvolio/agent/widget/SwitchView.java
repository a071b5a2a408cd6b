/*
 * Toggle switch drawn from three bitmaps, an on background, an off background and a sliding thumb,
 * with its size fixed to the on bitmap. onTouch tracks the finger in touchX while dragging and, on
 * release, sets checked from which half of the track the finger left; onDraw picks the background
 * from touchX and places the thumb under the finger or at the end matching checked. setOn, setOff
 * and toggle change the state from code, and toggle also reports it to the listener.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvolio.agent.R;

public class SwitchView extends View implements View.OnTouchListener{
    private boolean checked=false;
    private boolean dragging=false;
    /**
     * Set once a listener is given and never cleared; the drag path checks this flag, while toggle
     * checks the listener itself.
     */
    private boolean hasListener=false;
    private OnStateChangeListener stateChangeListener;

    private float touchX;
    private float downX;
    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private Bitmap thumbBitmap;
    /**
     * Thumb resting spots: left at x 0, right flush with the off bitmap's right edge.
     */
    private Rect leftThumbRect;
    private Rect rightThumbRect;
    private int viewWidth;
    private int viewHeight;

    public SwitchView(Context context) {
        super(context);
        initBitmaps();
    }
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    private void initBitmaps(){
        this.onBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.sild_bg_on);
        this.offBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.sild_bg_off);
        this.thumbBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.sild_btn);
        this.leftThumbRect=new Rect(0,0,thumbBitmap.getWidth(),thumbBitmap.getHeight());
        this.rightThumbRect=new Rect(offBitmap.getWidth()-thumbBitmap.getWidth(),0,offBitmap.getWidth(),thumbBitmap.getHeight());
        // The view listens to its own touches, so input is handled mainly in onTouch rather than
        // onTouchEvent.
        setOnTouchListener(this);
        this.viewWidth=onBitmap.getWidth();
        this.viewHeight=onBitmap.getHeight();
    }

    public void setOff(){
        checked=false;
        // touchX also drives the background choice in onDraw, so it moves to the matching half: 0
        // for off, half the width for on.
        this.touchX=0;
        invalidate();
    }
    public void setOn(){
        checked=true;
        this.touchX=onBitmap.getWidth()/2;
        invalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Any size from the caller is replaced with the bitmap size, so the parent lays the view
        // out to fit its artwork.
        params.width=viewWidth;
        params.height=viewHeight;
        super.setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix=new Matrix();
        Paint paint=new Paint();
        // The background follows touchX, not checked: with a 100 px track, touchX 49 shows off and
        // 50 shows on.
        if (touchX < onBitmap.getWidth() / 2) {
            canvas.drawBitmap(offBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(onBitmap, matrix, paint);
        }
        float thumbX;
        if (dragging){
            // While dragging, the thumb is centred on the finger: with a 20 px thumb and touchX
            // 60, thumbX is 50.
            if (touchX >= onBitmap.getWidth()) {
                thumbX = onBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else {
                thumbX = touchX - thumbBitmap.getWidth() / 2;
            }
        }else{
            if (checked){
                thumbX=rightThumbRect.left;
            }else{
                thumbX=leftThumbRect.left;
            }
        }

        // Keeps the thumb inside the track: on a 100 px track with a 20 px thumb, between 0 and
        // 80.
        if (thumbX<0){
            thumbX=0;
        }else if (thumbX>onBitmap.getWidth()-thumbBitmap.getWidth()){
            thumbX=onBitmap.getWidth()-thumbBitmap.getWidth();
        }

        float moveX;
        // Small offsets draw the thumb 2 px in from the left or 3 px in from the right, and 2 px
        // down from the top.
        if(thumbX<onBitmap.getWidth()/2){
            moveX=2+thumbX;
        }else{
            moveX=thumbX-3;
        }
        canvas.drawBitmap(thumbBitmap, moveX, 2, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action=event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the on bitmap's area returns false and starts no drag.
                if (event.getX() > onBitmap.getWidth() ||
                        event.getY() > onBitmap.getHeight())
                    return false;
                dragging=true;
                downX = event.getX();
                touchX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                boolean state=this.checked;
                // The release point decides the state: on a 100 px track, lifting at x 50 or
                // beyond is on.
                this.checked=event.getX() >= onBitmap.getWidth() / 2;
                // A changed state stays and is reported once here if a listener is set. A lift on
                // the same side is a tap and goes through toggle().
                if (state!=checked){
                    if (hasListener) stateChangeListener.onStateChanged(this,checked);
                }else{
                    toggle();
                }

                break;
        }
        // Redraws after every event so the thumb follows the finger.
        invalidate();
        return true;
    }

    /**
     * Flips checked through setOn or setOff, which also move touchX, then notifies the listener
     * when one is set.
     */
    public void toggle(){
        if(checked){
            setOff();
        }else{
            setOn();
        }
        if (stateChangeListener!=null){
            stateChangeListener.onStateChanged(this,checked);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener){
        hasListener=true;
        this.stateChangeListener=listener;
    }

    public interface OnStateChangeListener{
        void onStateChanged(View view,boolean checked);
    }
}
