/*
 * Password reset: the view is told only that the reset is done.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface ResetContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {
        void showDone();
    }
}
