/*
 * View and presenter pair for contacts: the presenter loads them for an agent id, and the view
 * shows the list and a count.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Contact;

import java.util.List;

public interface ContactContract {

    interface View2 extends BaseView {

        void showCount(int count);

        void showContacts(List<Contact> list);
    }

    interface Presenter extends BasePresenter2 {
        void loadContacts(String agentId);
    }
}
