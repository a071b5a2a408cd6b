/*
 * A single view callback receives the loaded contacts list; the paired presenter marker declares
 * no methods of its own.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Contact;

import java.util.List;

public interface ContactListCallbacks {
    interface Listener extends BaseView {

        void onContactsLoaded(List<Contact> contacts);
    }

    interface Marker extends BasePresenter2 {
    }
}
