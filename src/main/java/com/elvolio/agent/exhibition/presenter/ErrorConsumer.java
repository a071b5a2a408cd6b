/*
 * RxJava error callback bound to one ExhibitionPresenter; each Throwable it receives is forwarded
 * to that presenter's showError.
 */
package com.elvolio.agent.exhibition.presenter;

import rx.functions.Action1;

final class ErrorConsumer implements Action1{

    private final ExhibitionPresenter presenter;

    private ErrorConsumer(ExhibitionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this factory is the only way in; each call makes a new
     * instance holding the given presenter.
     */
    public static Action1 create(ExhibitionPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.showError((Throwable) throwable);
    }


}
