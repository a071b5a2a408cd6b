/*
 * Lists what an invitation list view must handle: a single invitation, a result with title and
 * content, a contact list, and an invitation error hook. The error-side interface adds nothing to
 * BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Invitation;

import java.util.List;

public interface InvitationListCallbacks {

    interface InvitationListDataCallback extends BaseView {
        void onInvitation(Invitation invitation);

        void onResult(String title, String content);

        void onContacts(List<Contact> contacts);

        void onInvitationError();

    }

    interface InvitationListErrorCallback extends BasePresenter2 {

    }
}
