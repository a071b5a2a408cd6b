/*
 * Pairs the view callback that receives a Contact list with an error-side interface that only
 * extends BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Contact;

import java.util.List;

public interface ContactCallbacks {

    interface ContactDataCallback extends BaseView {
        void onContacts(List<Contact> contacts);
    }

    interface ContactErrorCallback extends BasePresenter2 {

    }
}
