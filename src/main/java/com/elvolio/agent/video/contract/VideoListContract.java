/*
 * Declares the video list screen's two sides. View2 can replace the list (showVideos) or extend it
 * (appendVideos), and Presenter loads a given page.
 */
package com.elvolio.agent.video.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Video;

import java.util.List;

public interface VideoListContract {

    interface View2 extends BaseView {
        void showVideos(List<Video> videos);

        void appendVideos(List<Video> videos);
    }

    interface Presenter extends BasePresenter2 {
        void loadVideos(int page);
    }
}
