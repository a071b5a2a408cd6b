/*
 * Wraps a detail activity so that touch events on any view it is attached to are handled by that
 * activity's touch method.
 */
package com.elvolio.agent.live;

import android.view.MotionEvent;
import android.view.View;

final class LiveDetailTouchListener implements View.OnTouchListener {

    private final LiveDetailActivity activity;

    private LiveDetailTouchListener(LiveDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(LiveDetailActivity activity) {
        return new LiveDetailTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The activity's result decides whether the touch is consumed, which stops further
        // handling of that event.
        return activity.handleTouch(v, event);
    }
}
