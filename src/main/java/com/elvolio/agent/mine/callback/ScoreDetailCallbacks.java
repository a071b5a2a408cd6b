/*
 * Loaded score details arrive with their page and total, while a failure reports the score type
 * and a position instead; the presenter marker is empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ScoreDetail;

import java.util.List;

public interface ScoreDetailCallbacks {
    interface Listener extends BaseView {

        void onLoadError(int scoreType, int position);

        void onScoreDetailsLoaded(List<ScoreDetail> details, int page, int total);
    }

    interface Marker extends BasePresenter2 {
    }
}
