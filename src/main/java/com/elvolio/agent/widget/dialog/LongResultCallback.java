/*
 * Adapts an untyped RxJava Action1 to SignInDialog by passing each emitted value to
 * onCountdownFinished. The value is cast to Long first, which throws ClassCastException for any
 * other type.
 */
package com.elvolio.agent.widget.dialog;

import rx.functions.Action1;

final class LongResultCallback implements Action1 {
    private final SignInDialog target;

    private LongResultCallback(SignInDialog target) {
        this.target = target;
    }

    public static Action1 create(SignInDialog target) {
        return new LongResultCallback(target);
    }

    @Override
    public void call(Object o) {
        target.onCountdownFinished((Long) o);
    }
}
