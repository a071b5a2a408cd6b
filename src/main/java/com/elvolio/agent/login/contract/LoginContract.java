/*
 * Login screen: the view shows the returned user or a text message, and the presenter adds nothing
 * to BasePresenter2.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

public interface LoginContract {

    interface View2 extends BaseView {

        void showUser(User user);
        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter2 {
    }
}
