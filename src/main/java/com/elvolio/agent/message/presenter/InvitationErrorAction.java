/*
 * Error callback for InvitationPresenter.submitInvitation; it routes the failure to that
 * presenter's onError.
 */
package com.elvolio.agent.message.presenter;

final class InvitationErrorAction implements rx.functions.Action1 {

    private final InvitationPresenter presenter;

    private InvitationErrorAction(InvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InvitationPresenter presenter) {
        return new InvitationErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Given as onError, the item is the stream's Throwable, so the cast holds.
        presenter.onError((Throwable) throwable);
    }
}
