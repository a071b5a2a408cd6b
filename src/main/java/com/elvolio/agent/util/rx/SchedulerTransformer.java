package com.elvolio.agent.util.rx;

/**
 * Stateless, so one instance is shared. call expects an rx.Observable and applies
 * RxTransformers.applySchedulers to it.
 */
final class SchedulerTransformer implements rx.Observable.Transformer {

    private final static SchedulerTransformer INSTANCE = new SchedulerTransformer();

    private SchedulerTransformer() {
    }

    public static rx.Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applySchedulers((rx.Observable) o);
    }
}
