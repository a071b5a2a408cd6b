/*
 * Drives a brand search screen. loadAllBrands fetches the categories, and loadBrandDetail fetches
 * the brands for one selected Brand. Both subscriptions are registered with the base presenter's
 * rxManager and bound to the view's lifecycle. The Brand's page value goes back to the view
 * alongside the list on success, or to showSelectedTab on failure.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.BrandSearchContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandSearchPagePresenter extends BasePresenter<BrandSearchContract.BrandSearchView> implements BrandSearchContract.BrandSearchPresenter {

    public BrandSearchPagePresenter(BrandSearchContract.BrandSearchView view) {
        super(view);
    }

    @Override
    public void loadAllBrands() {
        rxManager.add(ApiClient.getInstance()
                .brandApi.listTrenchCategories()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::showAllBrands, this::onAllBrandsError));

    }

    private void showAllBrands(BaseBean baseBean) {
        view.showSearchCategories((List) baseBean.getMessage());
    }

    final void onAllBrandsError(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }


    @Override
    public void loadBrandDetail(Brand brand) {
        rxManager.add(ApiClient.getInstance()
                .brandApi.listTrenchBrands(brand)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(baseBean -> showBrandDetail(brand,baseBean), throwable -> onBrandDetailError(brand,throwable)));
    }

    /**
     * The request Brand is carried into the callback so the view learns which page the returned
     * list belongs to.
     */
    private void showBrandDetail(Brand brand, BaseBean baseBean) {
        view.showBrandsPage((List) baseBean.getMessage(), brand.getPage());
    }

    /**
     * After the error is reported, the view is told to select the tab for the failed request's
     * page.
     */
    private void onBrandDetailError(Brand brand,Throwable throwable) {
        handleError(throwable);
        view.showSelectedTab(brand.getPage());
    }
}
