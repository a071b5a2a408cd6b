/*
 * Sends an invitation to the server and reports the outcome to the view. The success action passes
 * the response to handleInvitation, which shows the Invitation the server returns. The error
 * action reaches onError, which only tells the view the invitation failed.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.InvitationActionCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.util.rx.RxTransformers;

public class InvitationPresenter extends BasePresenter<InvitationActionCallbacks.InvitationActionDataCallback>
        implements InvitationActionCallbacks.InvitationActionErrorCallback {

    public InvitationPresenter(InvitationActionCallbacks.InvitationActionDataCallback activity) {
        super(activity);
    }

    public void submitInvitation(Invitation invitation) {
        ApiClient.getInstance().friendApi
                .createInvitation(invitation)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(InvitationSuccessAction.create(this),
                        InvitationErrorAction.create(this));
    }

    void handleInvitation(BaseBean invitation) {
        // The response message must be an Invitation; any other type throws ClassCastException.
        view.onInvitation((Invitation) invitation.getMessage());
    }

    /**
     * The failure is not shown here. Only onInvitationError is called, and e is unused.
     */
    final void onError(Throwable e) {
        view.onInvitationError();
    }
}
