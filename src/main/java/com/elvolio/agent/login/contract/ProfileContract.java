package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

/**
 * Profile screen: the view shows errors, loading, empty state and the code-sent notice.
 */
public interface ProfileContract {
    interface View2 extends BaseView {

        void showError(String msg);

        void onCodeSent();

        void hideLoading();

        void showEmpty();
    }

    interface Presenter extends BasePresenter2 {
    }
}
