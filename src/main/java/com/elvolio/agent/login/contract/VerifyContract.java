package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

/**
 * Verification screen: the view shows messages and is told when the password was reset.
 */
public interface VerifyContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {
        void showMessage(String msg);

        void onPasswordReset();
    }
}
