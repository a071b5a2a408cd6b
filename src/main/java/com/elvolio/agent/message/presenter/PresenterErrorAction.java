/*
 * Error callback that forwards a failure to LuckyBagListPresenter.onLoadingError.
 */
package com.elvolio.agent.message.presenter;

final class PresenterErrorAction implements rx.functions.Action1 {

    private final LuckyBagListPresenter presenter;

    private PresenterErrorAction(LuckyBagListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LuckyBagListPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Meant for the onError slot of subscribe, where the item is the stream's Throwable.
        presenter.onLoadingError((Throwable) throwable);
    }
}
