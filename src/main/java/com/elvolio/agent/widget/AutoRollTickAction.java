/*
 * Rx callback bound to one AutoRoll that casts each emitted item to Long and passes it to that
 * instance's advancePage.
 */
package com.elvolio.agent.widget;

final class AutoRollTickAction implements rx.functions.Action1 {
    private final AutoRoll roll;

    private AutoRollTickAction(AutoRoll roll){this.roll=roll;}

    public static rx.functions.Action1 create(AutoRoll roll){
        return new AutoRollTickAction(roll);
    }

    @Override
    public void call(Object o) {
        roll.advancePage((Long)o);
    }
}
