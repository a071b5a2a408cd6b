/*
 * The view is told of submitted feedback text and of a picture deleted at an index; the marker is
 * empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface TextCallbacks {
    interface Listener extends BaseView {

        void onFeedbackSubmitted(String text);

        void onPictureDeleted(int index);
    }

    interface Marker extends BasePresenter2 {
    }
}
