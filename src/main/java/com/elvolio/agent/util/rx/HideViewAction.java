/*
 * The terminate-side action for RxTransformers.applyLoading: each call sets the held view to GONE
 * through RxTransformers.hide, which removes it from layout.
 */
package com.elvolio.agent.util.rx;

import android.view.View;

final class HideViewAction implements rx.functions.Action0 {

    private final View view;

    private HideViewAction(View view) {
        this.view = view;
    }

    public static rx.functions.Action0 create(View view) {
        return new HideViewAction(view);
    }

    @Override
    public void call() {
        RxTransformers.hide(view);
    }

}
