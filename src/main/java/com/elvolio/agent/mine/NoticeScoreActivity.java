/*
 * Shows a popup with the point change given in the score extra and closes itself shortly after. An
 * Rx interval timer on the main thread drives the close. Its subscription is kept in a field so
 * that both the tick handler and onDestroy can cancel it.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;

import java.util.concurrent.TimeUnit;

public class NoticeScoreActivity extends BaseActivity {

    private rx.Subscription timerSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_score_change);

        Intent intent = getIntent();
        String score = intent.getStringExtra("score");
        TextView tv = (TextView) findViewById(R.id.tv_score_num);
        tv.setText("+" + score);
        // closes the popup on the first timer tick
        timerSubscription = rx.Observable.interval(2L, 1L, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::closeAfterTick, NoticeScoreActivity::logInitError);

    }

    /**
     * Runs on the first tick. interval waits its initial delay of 2 seconds before emitting, so
     * the popup stays about two seconds. The timer is cancelled before finish so no later tick
     * arrives while the activity closes.
     */
    void closeAfterTick(Long l) {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
        finish();
    }

    /**
     * A timer error is only logged at info level; the popup then stays open until it is closed
     * some other way.
     */
    static void logInitError(Throwable throwable) {
        Log.i("NoticeScoreActivity", "init: " + throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the popup is closed before the first tick, for example with back,
        // so closeAfterTick does not run after destruction.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }
}
