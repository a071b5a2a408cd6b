package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and forwards it to LuckyBagListPresenter.onRequestError. An
 * argument that is not a Throwable throws ClassCastException.
 */
final class PresenterFailAction implements c.c.b_2 {

    private final LuckyBagListPresenter presenter;

    private PresenterFailAction(LuckyBagListPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(LuckyBagListPresenter presenter) {
        return new PresenterFailAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onRequestError((Throwable) throwable);
    }
}
