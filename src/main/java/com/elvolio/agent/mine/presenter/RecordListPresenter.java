/*
 * Fetches one page of score records for the current agent. The raw list, or a failure, is reported
 * to the listener together with the requested page number and size, so each result can be matched
 * to its page.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ScoreDetailCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class RecordListPresenter extends BasePresenter<ScoreDetailCallbacks.Listener> implements ScoreDetailCallbacks.Marker {

    public RecordListPresenter(ScoreDetailCallbacks.Listener detailViews) {
        super(detailViews);
    }

    // 只加载一页的积分详情
    public void loadPage(int pageNum, int pageSize) {
        // This request is not added to rxManager.
        ApiClient.getInstance().userApi.getScoreList(App.getInstance().getAgentId(), pageNum, pageSize).compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(result -> onPageLoaded(pageNum, pageSize, result), e -> onPageError(pageNum, pageSize, e));
    }

    private void onPageLoaded(int pageNum, int pageSize, BaseBean data) {
        // getMessage() is cast to a raw List without checking its elements. A message of another
        // type throws ClassCastException.
        view.onScoreDetailsLoaded((List) data.getMessage(), pageNum, pageSize);
    }

    /**
     * The listener is told about the failed page first, and then the error goes to the
     * one-argument handleError. RedPackagePresenter does these two steps in the opposite order.
     */
    private void onPageError(int pageNum, int pageSize, Throwable throwable) {
        view.onLoadError(pageNum, pageSize);
        handleError(throwable);
    }
}
