/*
 * Pairs the college home contracts. The presenter adds nothing to BasePresenter2, and the view
 * receives one loaded CollegeHome.
 */
package com.elvolio.agent.college.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.CollegeHome;

public interface CollegeHomeCallbacks {
    interface CollegeHomeBaseCallback extends BasePresenter2 {
    }

    interface CollegeHomeCallback extends BaseView {
        void onCollegeHomeLoaded(CollegeHome home);
    }
}
