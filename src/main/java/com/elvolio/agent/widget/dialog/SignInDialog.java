/*
 * Non-cancellable dialog that shows the score string passed in and closes itself through an Rx
 * interval timer started in onCreate.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.elvolio.agent.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SignInDialog extends Dialog {

    private String score;
    private Subscription countdownSubscription;

    public SignInDialog(Context context, String score) {
        super(context, R.style.MyCustomDialog);
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_sign_in);

        TextView scoreView = (TextView) findViewById(R.id.tv_score_num);
        scoreView.setText(score);

        // the dialog closes itself when the timer first fires
        countdownSubscription = Observable.interval(2L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongResultCallback.create(this));
    }

    /**
     * The tick value is ignored. The timer built with interval(2, 1, SECONDS) first emits after
     * two seconds and then once a second.
     */
    final void onCountdownFinished(Long aLong) {
        // Unsubscribing before dismiss stops later ticks, so dismiss runs once. The null check
        // covers a call made before onCreate stored the subscription.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        dismiss();
    }
}
