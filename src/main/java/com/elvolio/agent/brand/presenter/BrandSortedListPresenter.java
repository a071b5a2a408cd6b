/*
 * Loads a paged news list, ten items per request. Page 1 is shown as a fresh list and any other
 * page is appended. Errors go to handleError with the throwable's own message, and the view is not
 * otherwise updated.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.NewsContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandSortedListPresenter extends BasePresenter<NewsContract.NewsView> implements NewsContract.NewsPresenter {

    public BrandSortedListPresenter(NewsContract.NewsView view) {
        super(view);
    }

    @Override
    public void loadSorted(final int page) {
        ApiClient.getInstance()
                .brandApi.listNews(page,10)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> showSorted(page,baseBean), this::onSortedError);
    }

    private void showSorted(int page, BaseBean baseBean) {
        // Only exactly 1 resets the list, so a page value of 0 or below also takes the append
        // branch.
        if (page == 1) {
            view.showNews((List) baseBean.getMessage());
        } else {
            view.appendNews((List) baseBean.getMessage());
        }
    }

    final void onSortedError(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }
}
