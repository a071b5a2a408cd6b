/*
 * The subscribe-side action for RxTransformers.applyLoading: on subscription it makes the held
 * view VISIBLE through RxTransformers.show.
 */
package com.elvolio.agent.util.rx;

import android.view.View;

final class ShowViewAction implements rx.functions.Action0 {

    private final View view;

    private ShowViewAction(View view) {
        this.view = view;
    }

    public static rx.functions.Action0 create(View view) {
        return new ShowViewAction(view);
    }

    @Override
    public void call() {
        RxTransformers.show(view);
    }

}
