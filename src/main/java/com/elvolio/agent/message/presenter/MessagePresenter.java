/*
 * Drives three independent server flows for a message screen: loading contacts, submitting an
 * invitation and sending a message. Each flow subscribes a success and an error Action1, which
 * call back into a package-private handler here. Contacts come from the current user's local store
 * when it has any. Otherwise they are fetched, flattened from the special and A to Z groups,
 * shown, and saved into that same store, which the success action carries because no field holds
 * it. Invitation failures only notify the view, and send failures go to handleError with the
 * exception's message.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.message.callback.InvitationListCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Contacts;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenter<InvitationListCallbacks.InvitationListDataCallback>
        implements InvitationListCallbacks.InvitationListErrorCallback {

    public MessagePresenter(InvitationListCallbacks.InvitationListDataCallback message) {
        super(message);
    }

    public void loadContacts() {
        ContactDatabase cache = App.getInstance()
                .switchSession(App.getInstance().getCurrentUser().getUsername());
        // Use the locally stored contacts; ask the server only when there are none.
        List<Contact> contacts = cache.listContacts();
        if (contacts != null && contacts.size() != 0) {
            view.onContacts(contacts);
        } else {
            // The success action gets the same store the empty read came from, so the fetched list
            // is saved for this user.
            ApiClient.getInstance().friendApi
                    .getContactList(App.getInstance().getAgentId(), "0")
                    .compose(RxTransformers.lifecycleTransformer(view))
                    .subscribe(ContactsLoadSuccessAction.create(this, cache),
                            ContactsLoadErrorAction.create(this));
        }
    }

    void handleContacts(ContactDatabase cache, BaseBean bean) {
        List<Contact> list = flattenContacts((Contacts) bean.getMessage());
        view.onContacts(list);
        // The list is saved after it is shown; if the server sent no contacts, the store stays
        // empty and the next loadContacts fetches again.
        UserSession.insertContacts(cache, list);
    }

    final void onContactsError(Throwable e) {
        handleError(e);
        // An empty list still reaches onContacts, so the view gets an answer on failure too.
        view.onContacts(new ArrayList<Contact>());
    }

    // Joins the special group and the A to Z groups into one list.
    private List<Contact> flattenContacts(Contacts contacts) {
        // For example, special [s], A null and B [b1, b2] give [s, b1, b2]; a contact in two
        // groups is added twice.
        ArrayList<Contact> list = new ArrayList<>();
        addIfPresent(list, contacts.getSpecial());
        addIfPresent(list, contacts.getA());
        addIfPresent(list, contacts.getB());
        addIfPresent(list, contacts.getC());
        addIfPresent(list, contacts.getD());
        addIfPresent(list, contacts.getE());
        addIfPresent(list, contacts.getF());
        addIfPresent(list, contacts.getG());
        addIfPresent(list, contacts.getH());
        addIfPresent(list, contacts.getI());
        addIfPresent(list, contacts.getJ());
        addIfPresent(list, contacts.getK());
        addIfPresent(list, contacts.getL());
        addIfPresent(list, contacts.getM());
        addIfPresent(list, contacts.getN());
        addIfPresent(list, contacts.getO());
        addIfPresent(list, contacts.getP());
        addIfPresent(list, contacts.getQ());
        addIfPresent(list, contacts.getR());
        addIfPresent(list, contacts.getS());
        addIfPresent(list, contacts.getT());
        addIfPresent(list, contacts.getU());
        addIfPresent(list, contacts.getV());
        addIfPresent(list, contacts.getW());
        addIfPresent(list, contacts.getX());
        addIfPresent(list, contacts.getY());
        addIfPresent(list, contacts.getZ());
        return list;
    }

    private void addIfPresent(List<Contact> allFriends, List<Contact> specific) {
        // Null groups are skipped because ArrayList.addAll throws on a null collection.
        if (specific == null) return;
        allFriends.addAll(specific);
    }

    public void submitInvitation(Invitation invitation) {
        ApiClient.getInstance().friendApi
                .createInvitation(invitation)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(MessageInvitationSuccessAction.create(this),
                        MessageInvitationErrorAction.create(this));
    }

    void handleInvitation(BaseBean invitation) {
        view.onInvitation((Invitation) invitation.getMessage());
    }

    /**
     * The failure is not shown. Only onInvitationError is called, and e is unused.
     */
    final void onInvitationError(Throwable e) {
        view.onInvitationError();
    }

    public void sendMessage(String toAgent, String id, String shop) {
        // toAgent and shop are captured for the success callback; id goes only to the server.
        ApiClient.getInstance().userApi
                .setSendRedLater(toAgent, id, shop, App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(MessageSendSuccessAction.create(this, toAgent, shop),
                        MessageSendErrorAction.create(this));
    }

    void handleSend(String sessionId, String shopId, BaseBean message) {
        // The names differ from the caller's: sendMessage("a1", "7", "s9") ends in onResult("a1",
        // "s9").
        view.onResult(sessionId, shopId);
    }

    final void onSendError(Throwable e) {
        // A Throwable's getMessage may return null, and that value is passed on as the text.
        handleError(e, e.getMessage());
    }
}
