/*
 * Submits a brand recommendation through the brand API, with the request bound to the view's
 * lifecycle. A failed submission is reported through handleError with a fixed failure message
 * instead of the throwable's own message.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.BrandFollowContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.CommitBrand;
import com.elvolio.agent.util.rx.RxTransformers;

public class CommitBrandPresenter extends BasePresenter<BrandFollowContract.BrandFollowView> implements BrandFollowContract.BrandFollowPresenter {

    public CommitBrandPresenter(BrandFollowContract.BrandFollowView view) {
        super(view);
    }

    @Override
    public void commitBrand(CommitBrand commitBrand) {
        // The CommitBrand object is sent as given; no check is made here on its fields.
        ApiClient.getInstance()
                .brandApi.commitRecommendBrand(commitBrand)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::onCommitted,this::onCommitError);
    }

    private void onCommitted(BaseBean baseBean) {
        view.showError();
    }

    final void onCommitError(Throwable throwable) {
        handleError(throwable, "提交失败");
    }
}
