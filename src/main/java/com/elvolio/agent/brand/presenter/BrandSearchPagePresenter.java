package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.BrandSearchContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandSearchPagePresenter extends BasePresenter<BrandSearchContract.BrandSearchView> implements BrandSearchContract.BrandSearchPresenter {

    public BrandSearchPagePresenter(BrandSearchContract.BrandSearchView mView) {
        super(mView);
    }

    @Override
    public void loadAllBrands() {
        // This subscription is registered with RxHelper.add, the same as the one in
        // loadBrandDetail.
        RxHelper.add(ApiClient.getInstance()
                .brandApi.getSearchCategories()
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(this::showAllBrands, this::onAllBrandsError));

    }

    private void showAllBrands(BaseBean baseBean) {
        mView.showSearchCategories((List) baseBean.getMessage());
    }

    final void onAllBrandsError(Throwable throwable) {
        onError(throwable, throwable.getMessage());
    }


    /**
     * The same brand is captured by both callbacks, so its page is read when the response or error
     * arrives.
     */
    @Override
    public void loadBrandDetail(Brand brand) {
        RxHelper.add(ApiClient.getInstance()
                .brandApi.getSearchBrands(brand)
                .compose(RxTransformers.loadingTransformer(mView))
                .subscribe(baseBean -> showBrandDetail(brand,baseBean), throwable -> onBrandDetailError(brand,throwable)));
    }

    /**
     * The brand's page number is passed along with the list so the view can tell which tab the
     * results belong to.
     */
    private void showBrandDetail(Brand brand, BaseBean baseBean) {
        mView.showBrandsPage((List) baseBean.getMessage(), brand.getPage());
    }

    /**
     * On failure, the tab for the brand's page is selected again.
     */
    private void onBrandDetailError(Brand brand,Throwable throwable) {
        onError(throwable);
        mView.showSelectedTab(brand.getPage());
    }
}
