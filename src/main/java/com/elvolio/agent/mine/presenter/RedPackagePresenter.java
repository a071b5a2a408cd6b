/*
 * Loads one page of red packages for the current agent through the user API. It reports the raw
 * list, or a failure, to the listener tagged with the same page number and size that were
 * requested.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.RedPackageCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class RedPackagePresenter extends BasePresenter<RedPackageCallbacks.Listener> implements RedPackageCallbacks.Marker {

    public RedPackagePresenter(RedPackageCallbacks.Listener redPackageViews) {
        super(redPackageViews);
    }

    public void loadPage(int pageNum, int pageSize) {
        // Registered through rxManager. Both callbacks capture the requested pageNum and
        // pageSize, so each reports the same range that was asked for.
        rxManager.add(ApiClient.getInstance().userApi.getRedPackageList(App.getInstance().getAgentId(), pageNum, pageSize).compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> onLoadSuccess(pageNum, pageSize, bean), e -> onLoadError(pageNum, pageSize, e)));
    }

    private void onLoadSuccess(int pageNum, int pageSize, BaseBean datas) {
        // This is an unchecked cast to a raw List, so the element type is never verified. A
        // non-list message throws ClassCastException.
        view.onRedPackagesLoaded((List) datas.getMessage(), pageNum, pageSize);
    }

    /**
     * Here handleError runs before the listener's onLoadError, which is the reverse of
     * RecordListPresenter.onPageError.
     */
    private void onLoadError(int pageNum, int pageSize, Throwable throwable) {
        handleError(throwable);
        view.onLoadError(pageNum, pageSize);
    }
}
