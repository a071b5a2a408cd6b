package com.elvolio.agent.widget;

/**
 * It is stateless, so one shared instance passes each Throwable to AutoRoll.logError.
 */
final class AutoRollErrorAction implements c.c.b_2 {
    private static final AutoRollErrorAction INSTANCE=new AutoRollErrorAction();

    private AutoRollErrorAction(){}

    public static c.c.b_2 getInstance(){return INSTANCE;}

    @Override
    public void call(Object o) {
        AutoRoll.logError((Throwable)o);
    }
}
