/*
 * View and presenter pair for user details: the presenter loads user info or refreshes it when
 * stale, and the view shows a UserIndex or an empty state.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.UserIndex;

public interface UserDetailContract {

    interface View2 extends BaseView {

        void showEmpty();

        void showUserIndex(UserIndex index);
    }

    interface Presenter extends BasePresenter2 {
        void loadUserInfo();

        void refreshIfStale();
    }
}
