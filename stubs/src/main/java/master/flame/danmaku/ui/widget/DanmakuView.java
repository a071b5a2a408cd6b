/*
 * Keeps the parser's comments and the later additions but draws nothing, and the config passed to
 * prepare is ignored; prepared() is posted to the view's thread.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView: keeps the comments the parser gives and those
 * added, reports prepared after prepare, shows or hides them and passes taps to the click
 * listener; it draws nothing.
 */
public class DanmakuView extends View implements IDanmakuView {
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private IDanmakus danmakus;
    private boolean danmakuVisible = true;
    private long startTime;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakus = parser.getDanmakus();
        post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    /**
     * The FPS display and the drawing cache are ignored, since nothing is drawn.
     */
    public void showFPS(boolean show) {
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * Only marks the clock for getCurrentTime; no comment is scrolled or shown.
     */
    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    /** Milliseconds since start. */
    public long getCurrentTime() {
        return startTime == 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
    }

    public void show() {
        danmakuVisible = true;
    }

    public void hide() {
        danmakuVisible = false;
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return clickListener != null;
        }
        if (danmakus != null && danmakus.size() > 0 && clickListener.onDanmakuClick(danmakus)) {
            return true;
        }
        return clickListener.onViewClick(this);
    }
}
