/*
 * RxJava tick callback holding one Intent; each tick of the interval in RouteUtils.openRoute calls
 * launchWhenReady with that Intent and the tick value cast to Long.
 */
package com.elvolio.agent.web;

import android.content.Intent;

import rx.functions.Action1;

final class NavigateOnTickAction implements Action1 {
    private final Intent intent;

    private NavigateOnTickAction(Intent intent) {
        this.intent = intent;
    }

    public static Action1 create(Intent intent) {
        return new NavigateOnTickAction(intent);
    }

    @Override
    public void call(Object tick) {
        RouteUtils.launchWhenReady(this.intent, (Long) tick);
    }
}
