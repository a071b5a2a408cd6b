/*
 * Fetches the current agent's business brand data through the user API and gives it to the
 * listener in one of two shapes, chosen by the caller's type argument. On failure the listener's
 * onLoadError runs first, then the inherited handleError.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ResponsibleBrandCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;
import com.elvolio.agent.util.rx.RxTransformers;

public class BrandPresenter extends BasePresenter<ResponsibleBrandCallbacks.Listener> implements ResponsibleBrandCallbacks.Marker {

    public BrandPresenter(ResponsibleBrandCallbacks.Listener listener) {
        super(listener);
    }

    /**
     * The request is the same for every type. The type value is only captured for the success
     * callback, which uses it to pick the delivery method.
     */
    public void loadBrands(int type) {
        ApiClient.getInstance().userApi.getBusinessBrand(App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(datas -> onBrandsLoaded(type, datas), e -> onBrandsError(e));
    }

    /**
     * With type 1 the whole ResponsibleBrandInfo goes to onBrandSelected. Any other value, for
     * example 0 or 2, sends only its getBrands() list to onBrandsLoaded. Both branches require
     * getMessage() to be a ResponsibleBrandInfo.
     */
    private void onBrandsLoaded(int type, BaseBean datas) {
        if (type == 1) view.onBrandSelected((ResponsibleBrandInfo) datas.getMessage());
        else view.onBrandsLoaded(((ResponsibleBrandInfo) datas.getMessage()).getBrands());
    }

    /**
     * onLoadError is called before the error is shown.
     */
    final void onBrandsError(Throwable e) {
        view.onLoadError();
        // The throwable's own getMessage() is passed as the text, and that is null for exceptions
        // built without a message.
        handleError(e, e.getMessage());
    }

}
