/*
 * Loads brand data for a brand list view in two independent calls. loadBrands fetches the
 * categories, and loadBrandPage fetches one page of brands. Both go through the shared ApiClient
 * singleton and report failures through the base presenter's handleError. The page number is read
 * from the request Brand before the call, so the reply can replace the list or extend it.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.BrandListContract;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandListPresenter extends BasePresenter<BrandListContract.BrandListView> implements BrandListContract.BrandListPresenter {

    public BrandListPresenter(BrandListContract.BrandListView view) {
        super(view);
    }

    @Override
    public void loadBrandPage(Brand brand) {
        // Captured as an int up front, so the callback routes by the page this request asked for
        // even if the Brand object changes later.
        final int page = brand.getPage();
        ApiClient.getInstance()
                .brandApi.listBrands(brand)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> showBrandPage(page, baseBean), this::onPageError);
    }

    /**
     * dismissPopups runs on every successful load, before the list is passed on.
     */
    private void showBrandPage(int page, BaseBean baseBean) {
        view.dismissPopups();
        // Page 1 goes to showBrands; every other page goes to appendBrands.
        if (page == 1) {
            view.showBrands((List) baseBean.getMessage());
        } else {
            view.appendBrands((List) baseBean.getMessage());
        }
    }

    /**
     * dismissLoading is reached only on this failure path; a successful page load calls
     * dismissPopups instead.
     */
    final void onPageError(Throwable throwable) {
        handleError(throwable);
        view.dismissLoading();
    }

    @Override
    public void loadBrands() {
        ApiClient.getInstance()
                .brandApi.listBrandCategories()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::showBrands, this::onLoadError);

    }

    private void showBrands(BaseBean baseBean) {
        view.showCategories((List) baseBean.getMessage());
    }

    final void onLoadError(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }
}
