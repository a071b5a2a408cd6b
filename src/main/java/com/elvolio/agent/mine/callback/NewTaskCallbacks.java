/*
 * A view callback receives the loaded task, and the presenter marker adds nothing to
 * BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.NewTask;

public interface NewTaskCallbacks {
    interface Listener extends BaseView {

        void onTaskLoaded(NewTask task);
    }

    interface Marker extends BasePresenter2 {
    }
}
