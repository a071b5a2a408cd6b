/*
 * Single shared Rx callback that casts each received item to Throwable and passes it to
 * AutoRoll.logError; it keeps no state of its own.
 */
package com.elvolio.agent.widget;

final class AutoRollErrorAction implements rx.functions.Action1 {
    private static final AutoRollErrorAction INSTANCE=new AutoRollErrorAction();

    private AutoRollErrorAction(){}

    public static rx.functions.Action1 getInstance(){return INSTANCE;}

    @Override
    public void call(Object o) {
        AutoRoll.logError((Throwable)o);
    }
}
