package com.elvolio.agent.util.rx;

import com.elvolio.agent.common.BaseView;

/**
 * Keeps the target view, so each instance drives loading on that one view only, through
 * applyLifecycle.
 */
final class BindLifecycleTransformer implements c.c_2.c_3 {

    private final BaseView lifecycle;

    private BindLifecycleTransformer(BaseView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static c.c_2.c_3 create(BaseView target) {
        return new BindLifecycleTransformer(target);
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applyLifecycle(lifecycle, (c.c_2) o);
    }
}
