/*
 * Loads the agent's contacts, preferring the per-user local database and falling back to the
 * network. loadContacts opens the database for the current username. If that database holds
 * contacts, they go straight to the view. Otherwise getContactList is requested, and
 * ContactsSuccessCallback carries the same database into onContactsLoaded, which flattens the
 * letter-grouped response, shows it, then stores it. Two event subscriptions made in the
 * constructor either reload contacts or pass a count to the view.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.contacts.ContactDatabase;
import com.elvolio.agent.main.contract.ContactContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Contacts;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends BasePresenter<ContactContract.View2> implements ContactContract.Presenter {

    public ContactsPresenter(ContactContract.View2 view) {
        super(view);
        // The wiring crosses: MsgUiCallback forwards to onUpdateMsgData and MsgDataCallback
        // forwards to onUpdateMsgUi. As a result, "update_msg_fragment_ui" updates the count and
        // "update_msg_fragment_data" reloads contacts.
        rxManager.subscribe("update_msg_fragment_ui", MsgUiCallback.create(this));
        rxManager.subscribe("update_msg_fragment_data", MsgDataCallback.create(this));
    }

    // 更新数据
    void onUpdateMsgUi(Object object) {
        // The payload is ignored and the agent id comes from App. The local database is checked
        // first, so a non-empty store is shown again without a network call.
        loadContacts(App.getInstance().getAgentId());
    }

    // 更新UI
    void onUpdateMsgData(Object object) {
        // The payload must be an Integer; any other type throws ClassCastException here.
        view.showCount((Integer) object);
    }

    @Override
    public void loadContacts(String agentId) {
        // The database is chosen by the current username. The same object goes to
        // ContactsSuccessCallback, so fetched contacts are stored in the session that was found
        // empty.
        ContactDatabase db = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername());
        List<Contact> contacts = db.listContacts();
        // A null or empty list means nothing is stored yet and triggers a fetch.
        if (contacts == null || contacts.isEmpty()) {
            // The fetch runs only when the local store had nothing. A populated store is never
            // refreshed from the network by this method.
            ApiClient.getInstance().friendApi.getContactList(agentId, "0")
                    .compose(RxTransformers.lifecycleTransformer(view))
                    .subscribe(ContactsSuccessCallback.create(this, db),
                            ContactsErrorCallback.create(this));
        } else {
            view.showContacts(contacts);
        }
    }

    void onContactsLoaded(ContactDatabase db, BaseBean info) {
        // The message must be a Contacts object; a null message throws NullPointerException inside
        // mergeContacts.
        List<Contact> contacts = mergeContacts((Contacts) info.getMessage());
        view.showContacts(contacts);

        // Storing happens after display. If insertContacts fails, the list is already on screen
        // but not saved, and the next loadContacts fetches it again.
        UserSession.insertContacts(db, contacts);
    }

    void onContactsError(Throwable e) {
        handleError(e);
    }

    /**
     * Concatenates the groups in alphabetical order and keeps each group's internal order. For
     * example, with A=[x], C=[y, z] and every other group null, the result is [x, y, z]. A
     * response with all groups null yields an empty list.
     */
    private List<Contact> mergeContacts(Contacts contacts) {
        List<Contact> allContacts = new ArrayList<>();

        addContactGroup(allContacts, contacts.getA());
        addContactGroup(allContacts, contacts.getB());
        addContactGroup(allContacts, contacts.getC());
        addContactGroup(allContacts, contacts.getD());
        addContactGroup(allContacts, contacts.getE());
        addContactGroup(allContacts, contacts.getF());
        addContactGroup(allContacts, contacts.getG());
        addContactGroup(allContacts, contacts.getH());
        addContactGroup(allContacts, contacts.getI());
        addContactGroup(allContacts, contacts.getJ());
        addContactGroup(allContacts, contacts.getK());
        addContactGroup(allContacts, contacts.getL());
        addContactGroup(allContacts, contacts.getM());
        addContactGroup(allContacts, contacts.getN());
        addContactGroup(allContacts, contacts.getO());
        addContactGroup(allContacts, contacts.getP());
        addContactGroup(allContacts, contacts.getQ());
        addContactGroup(allContacts, contacts.getR());
        addContactGroup(allContacts, contacts.getS());
        addContactGroup(allContacts, contacts.getT());
        addContactGroup(allContacts, contacts.getU());
        addContactGroup(allContacts, contacts.getV());
        addContactGroup(allContacts, contacts.getW());
        addContactGroup(allContacts, contacts.getX());
        addContactGroup(allContacts, contacts.getY());
        addContactGroup(allContacts, contacts.getZ());

        return allContacts;
    }

    private void addContactGroup(List<Contact> allContacts, List<Contact> groupContact) {
        // A null group is skipped instead of failing in addAll; an empty group adds nothing either
        // way.
        if (groupContact == null) {
            return;
        }
        allContacts.addAll(groupContact);
    }
}
