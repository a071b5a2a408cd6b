/*
 * Quick login: the view shows the logged-in user or a message, and hides its loading state, which
 * QuickLoginPresenter does once a code request succeeds.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

public interface QuickLoginContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {

        void showUser(User user);
        void showMessage(String msg);
        void hideLoading();
    }
}
