/*
 * Fetches brand categories through ApiClient's brandApi and hands the payload of the BaseBean
 * response to the view's showBrands. The request is composed with lifecycleTransformer(view)
 * before subscribing, and failures go to the inherited handleError.
 */
package com.elvolio.agent.login.presenter;

import android.content.Context;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.BrandContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BrandPresenter extends BasePresenter<BrandContract.View2> implements BrandContract.Presenter {

    public BrandPresenter(BrandContract.View2 view) {
        super(view);
    }

    public void loadBrands(Context context) {
        ApiClient.getInstance().brandApi.listBrandCategories()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(o -> onBrandsLoaded((BaseBean<List<BrandCategory>>) o), o -> onError((Throwable) o));
    }

    private void onBrandsLoaded(BaseBean<List<BrandCategory>> listBase) {
        // Here getMessage carries the typed payload, the category list, not a text message.
        view.showBrands(listBase.getMessage());
    }

    void onError(Throwable throwable) {
        handleError(throwable);
    }
}
