/*
 * The view receives loaded phone contacts as a list through one callback; the presenter marker
 * declares no methods.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.PhoneContact;

import java.util.List;

public interface PhoneContactCallbacks {
    interface Listener extends BaseView {

        void onPhoneContactsLoaded(List<PhoneContact> list);
    }

    interface Marker extends BasePresenter2 {
    }
}
