/*
 * Requests a list of brands for a status, brand id and material id and gives the list to the view;
 * failures go to the inherited handleError.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.BrandCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class MessageSubmitPresenter extends BasePresenter<BrandCallbacks.BrandDataCallback>
        implements BrandCallbacks.BrandErrorCallback{

    public MessageSubmitPresenter(BrandCallbacks.BrandDataCallback brand) {
        super(brand);
    }

    public void submit(String status, String brandId, String materialId) {
        // The Subscription returned by subscribe is handed to rxManager, which only this presenter
        // does among those here.
        rxManager.add(ApiClient.getInstance().friendApi
                .getBrands(status, brandId, materialId)
                .compose(RxTransformers.<BaseBean>schedulersTransformer())
                .subscribe(MessageSubmitSuccessAction.create(this),
                        MessageSubmitErrorAction.create(this)));
    }

    void handleResponse(BaseBean bean) {
        // The raw List cast leaves element types unchecked here.
        view.onBrands((List) bean.getMessage());
    }

    final void onError(Throwable e) {
        handleError(e);
    }
}
