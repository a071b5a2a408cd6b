/*
 * Declares the sign-up screen's view, which shows the loaded enrollment details and then the
 * server's message after a submit, plus an empty presenter interface.
 */
package com.elvolio.agent.activity.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.SignUp;

public interface SignUpContract {

    interface SignUpView extends BaseView {

        void showSignUpDetail(SignUp signUp);

        void showSignUpResult(String successMessage);
    }

    interface SignUpPresenter extends BasePresenter2 {
    }
}
