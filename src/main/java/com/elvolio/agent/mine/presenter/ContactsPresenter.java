/*
 * Loads contacts through the user API and gives the view one flat list. Replies arrive grouped;
 * flattenContacts joins the groups in order. A failure is reported and then answered with an empty
 * list, so the view still receives a list.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ContactListCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.ContactGroup;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends BasePresenter<ContactListCallbacks.Listener> implements ContactListCallbacks.Marker {
    public ContactsPresenter(ContactListCallbacks.Listener listener) {
        super(listener);
    }

    public void loadContacts(String str, int i) {
        ApiClient.getInstance().userApi.getPersonList(str, i).compose(RxTransformers.lifecycleTransformer(view)).subscribe(ContactsLoadAction.create(this), ContactsErrorAction.create(this));
    }

    void onContactsLoaded(BaseBean<List<ContactGroup>> baseBean) {
        ((ContactListCallbacks.Listener)view).onContactsLoaded(flattenContacts(baseBean.getMessage()));
    }

    final void onContactsError(Throwable e) {
        // The exception's own message is passed as the text for the base handler.
        handleError(e, e.getMessage());
        ((ContactListCallbacks.Listener)view).onContactsLoaded(new ArrayList());
    }

    private List<Contact> flattenContacts(List<ContactGroup> list) {
        // Example: groups holding two and three contacts give five entries, the first group's
        // first; a reply with no groups gives an empty list.
        List arrayList = new ArrayList();
        for (ContactGroup contacts : list) {
            arrayList.addAll(contacts.getList());
        }
        return arrayList;
    }
}
