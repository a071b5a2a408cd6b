/*
 * Pairs a view callback that receives a loaded Activity list with an error-side interface that
 * adds nothing to BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Activity;

import java.util.List;

public interface ActivityCallbacks {

    interface ActivityDataCallback extends BaseView {
        void onActivities(List<Activity> activities);
    }

    interface ActivityErrorCallback extends BasePresenter2 {

    }
}
