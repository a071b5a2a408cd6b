package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and forwards it to LuckyBagListPresenter.onLoadingError. An
 * argument that is not a Throwable throws ClassCastException.
 */
final class PresenterErrorAction implements c.c.b_2 {

    private final LuckyBagListPresenter presenter;

    private PresenterErrorAction(LuckyBagListPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(LuckyBagListPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onLoadingError((Throwable) throwable);
    }
}
