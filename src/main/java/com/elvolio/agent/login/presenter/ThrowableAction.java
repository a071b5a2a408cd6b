package com.elvolio.agent.login.presenter;

/**
 * Forwards its argument to the presenter's onFindFailure; an argument that is not a Throwable
 * raises ClassCastException.
 */
final class ThrowableAction implements c.c.b_2 {

    private final FindAccountPresenter presenter;

    private ThrowableAction(FindAccountPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(FindAccountPresenter presenter) {
        return new ThrowableAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onFindFailure((Throwable) o);
    }
}
