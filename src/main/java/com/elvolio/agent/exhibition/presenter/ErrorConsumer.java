package com.elvolio.agent.exhibition.presenter;

import c.c.b_2;

final class ErrorConsumer implements b_2{

    private final ExhibitionPresenter presenter;

    private ErrorConsumer(ExhibitionPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ExhibitionPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        presenter.showError((Throwable) throwable);
    }


}
