/*
 * Error callback that forwards a failure to LuckyBagListPresenter.onRequestError.
 */
package com.elvolio.agent.message.presenter;

final class PresenterFailAction implements rx.functions.Action1 {

    private final LuckyBagListPresenter presenter;

    private PresenterFailAction(LuckyBagListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LuckyBagListPresenter presenter) {
        return new PresenterFailAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Meant for the onError slot, so the object received is the stream's Throwable.
        presenter.onRequestError((Throwable) throwable);
    }
}
