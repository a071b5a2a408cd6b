/*
 * Sends a reply to an invitation through the same createInvitation call that InvitationPresenter
 * uses, then shows the returned Invitation. Failures go to the inherited handleError, and unlike
 * InvitationPresenter, the view's own error callback is not called.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.InvitationReplyCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.util.rx.RxTransformers;

public class InvitationReplyPresenter extends BasePresenter<InvitationReplyCallbacks.InvitationReplyDataCallback>
        implements InvitationReplyCallbacks.InvitationReplyErrorCallback {

    public InvitationReplyPresenter(InvitationReplyCallbacks.InvitationReplyDataCallback view) {
        super(view);
    }

    public void submitReply(Invitation invitation) {
        ApiClient.getInstance().friendApi
                .createInvitation(invitation)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(InvitationReplySuccessAction.create(this),
                        InvitationReplyErrorAction.create(this));
    }

    void handleReply(BaseBean reply) {
        // The response message must be an Invitation, or this cast throws.
        view.onInvitation((Invitation) reply.getMessage());
    }

    final void onError(Throwable e) {
        handleError(e);
    }
}
