package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Invitation;

/**
 * The view receives one invitation and exposes an onInvitationError hook. The error side adds
 * nothing to BasePresenter2.
 */
public interface InvitationActionCallbacks {
    interface InvitationActionDataCallback extends BaseView {
        void onInvitation(Invitation invitation);

        void onInvitationError();

    }

    interface InvitationActionErrorCallback extends BasePresenter2 {
        
    }
}
