package com.elvolio.agent.util.rx;

/**
 * Stateless, so one instance is shared. call expects a c.c_2 and applies
 * RxTransformers.applySchedulers to it.
 */
final class SchedulerTransformer implements c.c_2.c_3 {

    private final static SchedulerTransformer INSTANCE = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static c.c_2.c_3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applySchedulers((c.c_2) o);
    }
}
