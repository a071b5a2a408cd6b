/*
 * Success callback for LuckyBagListPresenter; it tags each response with a type that is fixed when
 * the action is created.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class PresenterResultAction implements rx.functions.Action1 {

    private final LuckyBagListPresenter presenter;
    /**
     * Set once by create and passed with every emitted item, so one instance serves one type.
     */
    private final String type;

    private PresenterResultAction(LuckyBagListPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    public static rx.functions.Action1 create(LuckyBagListPresenter presenter, String type) {
        return new PresenterResultAction(presenter, type);
    }

    @Override
    public void call(Object message) {
        // The item must be a BaseBean, or this cast throws ClassCastException.
        presenter.onSubmitSuccess(type, (BaseBean) message);
    }
}
