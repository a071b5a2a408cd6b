/*
 * Pairs a view contract that sends invites and reports finishing with an empty presenter marker.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface ActionCallbacks {
    interface Listener extends BaseView {
        void sendInvites();

        void onFinish();
    }

    interface Marker extends BasePresenter2 {
    }
}
