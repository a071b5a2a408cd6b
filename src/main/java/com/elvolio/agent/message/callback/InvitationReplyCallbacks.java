package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Invitation;

/**
 * Same shape as the action callbacks, but this view has no onInvitationError hook.
 */
public interface InvitationReplyCallbacks {

    interface InvitationReplyDataCallback extends BaseView {
        void onInvitation(Invitation invitation);
    }

    interface InvitationReplyErrorCallback extends BasePresenter2 {
        
    }
}
