/*
 * Binds a View to RxTransformers.applyLoading. call casts its input to rx.Observable and returns
 * it with threading added, the view shown on subscribe and hidden on terminate.
 */
package com.elvolio.agent.util.rx;

import android.view.View;

final class ViewLoadingTransformer implements rx.Observable.Transformer {

    private final View view;

    private ViewLoadingTransformer(View view) {
        this.view = view;
    }

    public static rx.Observable.Transformer create(View view) {
        return new ViewLoadingTransformer(view);
    }

    @Override
    public Object call(Object o) {
        return RxTransformers.applyLoading(view, (rx.Observable) o);
    }
}
