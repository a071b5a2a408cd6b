package com.elvolio.agent.message.presenter;

/**
 * Casts the failure to Throwable and hands it to InvitationPresenter.onError.
 */
final class InvitationErrorAction implements c.c.b_2 {

    private final InvitationPresenter presenter;

    private InvitationErrorAction(InvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(InvitationPresenter presenter) {
        return new InvitationErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onError((Throwable) throwable);
    }
}
