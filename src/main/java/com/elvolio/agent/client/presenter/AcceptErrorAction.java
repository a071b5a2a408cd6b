/*
 * Adapts the accept-order request's error callback to AcceptOrderPresenter, which reports the
 * failure and then closes the view.
 */
package com.elvolio.agent.client.presenter;

final class AcceptErrorAction implements rx.functions.Action1 {
    private final AcceptOrderPresenter presenter;

    private AcceptErrorAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AcceptOrderPresenter presenter) {
        return new AcceptErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        presenter.onAcceptError((Throwable)obj);
    }
}
