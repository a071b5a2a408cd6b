/*
 * Loads the current user's contacts for a contact view, from the local store when it has any and
 * from the server otherwise. The server result arrives through ContactsSuccessAction or
 * ContactsErrorAction, which call handleContacts or onError here. On success the grouped contacts
 * are flattened, shown and saved into cache. On failure the error is handled and the view still
 * gets an empty list.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.message.callback.ContactCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Contacts;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends BasePresenter<ContactCallbacks.ContactDataCallback>
        implements ContactCallbacks.ContactErrorCallback{

    /**
     * Assigned only in loadContacts; handleContacts saves into it, so loadContacts must run before
     * a fetch result arrives.
     */
    private ContactDatabase cache;

    public ContactsPresenter(ContactCallbacks.ContactDataCallback contact) {
        super(contact);
    }

    public void loadContacts() {
        // The store comes from switchSession with the current username, and it serves both the
        // read below and the later save.
        cache = App.getInstance()
                .switchSession(App.getInstance().getCurrentUser().getUsername());
        // Use the locally stored contacts; ask the server only when there are none.
        List<Contact> contacts = cache.listContacts();
        if (contacts != null && contacts.size() != 0) {
            view.onContacts(contacts);
        } else {
            fetchContacts();
        }
    }

    public void fetchContacts() {
        // Success reaches handleContacts and failure reaches onError, each through its own Action1
        // wrapper.
        ApiClient.getInstance().friendApi
                .getContactList(App.getInstance().getAgentId(), "0")
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(ContactsSuccessAction.create(this),
                        ContactsErrorAction.create(this));
    }

    void handleContacts(BaseBean contacts) {
        List<Contact> list = flattenContacts((Contacts) contacts.getMessage());
        view.onContacts(list);
        // The list is saved after it is shown; if the server sent no contacts, the store stays
        // empty and the next loadContacts fetches again.
        UserSession.insertContacts(cache, list);
    }

    final void onError(Throwable throwable) {
        handleError(throwable);
        // An empty list still reaches onContacts, so the view gets an answer on failure too.
        view.onContacts(new ArrayList<Contact>());
    }

    // Joins the special group and the A to Z groups into one list.
    private List<Contact> flattenContacts(Contacts contacts) {
        // For example, special [s], A null and B [b1, b2] give [s, b1, b2]; a contact listed in
        // two groups is added twice.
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
}
