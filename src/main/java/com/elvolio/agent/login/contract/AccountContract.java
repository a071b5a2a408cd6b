package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

/**
 * Account screen: the view shows a user or message and is told when a code was sent.
 */
public interface AccountContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {
        void showUser(User user);
        void showMessage(String msg);

        void onCodeSent();
    }
}
