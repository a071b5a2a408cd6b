/*
 * Adapts RxTransformers.applyLifecycle to the Transformer interface. call casts its input to
 * rx.Observable and returns it with threading and the held view's progress callbacks added.
 */
package com.elvolio.agent.util.rx;

import com.elvolio.agent.common.BaseView;

final class BindLifecycleTransformer implements rx.Observable.Transformer {

    private final BaseView lifecycle;

    private BindLifecycleTransformer(BaseView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static rx.Observable.Transformer create(BaseView target) {
        return new BindLifecycleTransformer(target);
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applyLifecycle(lifecycle, (rx.Observable) o);
    }
}
