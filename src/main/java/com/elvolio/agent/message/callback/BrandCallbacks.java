/*
 * Groups the view contract that receives a Brand list with an empty error-side interface extending
 * BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Brand;

import java.util.List;

public interface BrandCallbacks {

    interface BrandDataCallback extends BaseView {
        void onBrands(List<Brand> brands);
    }

    interface BrandErrorCallback extends BasePresenter2 {

    }
}
