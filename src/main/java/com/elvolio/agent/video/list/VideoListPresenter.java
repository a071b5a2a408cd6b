/*
 * Fetches one page of video groups from the video API, flattens the groups into a single list and
 * hands it to the view. Page 1 replaces what the view shows, and any later page is appended. A
 * failure goes to the base presenter's two-argument handleError along with the throwable's
 * message.
 */
package com.elvolio.agent.video.list;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.pojo.VideoList;
import com.elvolio.agent.pojo.VideoMsg;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.video.contract.VideoListContract;

import java.util.ArrayList;
import java.util.List;

public class VideoListPresenter extends BasePresenter<VideoListContract.View2> implements VideoListContract.Presenter {
    public VideoListPresenter(VideoListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadVideos(int page) {
        // Requests ten items per page; the transformer applies the shared scheduler setup before
        // subscribing.
        ApiClient.getInstance().videoApi.getVideoList(page, 10)
                .compose(RxTransformers.<BaseBean<VideoMsg>>schedulersTransformer())
                .subscribe(videoMsgBaseBean -> handleVideoResponse(page, videoMsgBaseBean), this::handleError);
    }

    private void handleVideoResponse(int page, BaseBean<VideoMsg> videoMsgBaseBean) {
        if (page == 1) {
            view.showVideos(flattenVideos(videoMsgBaseBean.getMessage().getBrand()));
        } else {
            view.appendVideos(flattenVideos(videoMsgBaseBean.getMessage().getBrand()));
        }
    }

    protected final void handleError(Throwable e) {
        String message = e.getMessage();
        handleError(e, message);
    }

    // Joins the videos of all groups; the first video of each group carries the group name as its title
    private List<Video> flattenVideos(List<VideoList> list) {
        List<Video> videos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<Video> list1 = list.get(i).getVideos();
            // Empty groups are skipped, so groups A{v1,v2}, B{}, C{v3} give v1 titled A, then v2,
            // then v3 titled C.
            if (list1.isEmpty()) continue;
            String name = list.get(i).getName();
            // Marks the response objects themselves, so the view sees the flag on these same Video
            // instances.
            list1.get(0).setShowTitle(true);
            list1.get(0).setName(name);
            videos.addAll(list1);
        }
        return videos;
    }
}
