/*
 * Both view callbacks carry an index alongside either the loaded experience or the failure; the
 * presenter marker is empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Experience;

public interface ExperienceCallbacks {

    interface Listener extends BaseView {

        void onLoadError(int index);

        void onExperienceLoaded(Experience experience, int index);
    }

    interface Marker extends BasePresenter2 {
    }
}
