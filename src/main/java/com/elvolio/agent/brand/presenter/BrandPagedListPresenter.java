/*
 * Fetches pages of recommendation records for the current agent, ten per page, and hands them to
 * the view. Page 1 replaces the list and later pages are appended. The request is bound to the
 * view through the lifecycle transformer.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.CommitBrandContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandPagedListPresenter extends BasePresenter<CommitBrandContract.CommitBrandView> implements CommitBrandContract.CommitBrandPresenter {

    public BrandPagedListPresenter(CommitBrandContract.CommitBrandView view) {
        super(view);
    }

    @Override
    public void loadPage(final int page) {
        ApiClient.getInstance()
                .brandApi.listRecommendRecords(App.getInstance().getAgentId(),page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(baseBean -> showPage(page,baseBean), this::onPageLoadError);
    }

    private void showPage(int page, BaseBean baseBean) {
        if (page == 1) {
            view.showCommits((List) baseBean.getMessage());
        } else {
            view.appendCommits((List) baseBean.getMessage());
        }
    }

    /**
     * Any load error shows the empty state first, even when earlier pages are already on screen,
     * then passes the error to handleError.
     */
    final void onPageLoadError(Throwable throwable) {
        view.showCommitEmpty();
        handleError(throwable);
    }
}
