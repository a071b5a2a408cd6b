/*
 * Success callback for InvitationPresenter.submitInvitation; it forwards each response to
 * handleInvitation.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class InvitationSuccessAction implements rx.functions.Action1 {

    private final InvitationPresenter presenter;

    private InvitationSuccessAction(InvitationPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(InvitationPresenter presenter) {
        return new InvitationSuccessAction(presenter);
    }

    @Override
    public void call(Object message) {
        // The emitted item must be a BaseBean; handleInvitation then casts its message to
        // Invitation.
        presenter.handleInvitation((BaseBean) message);
    }
}
