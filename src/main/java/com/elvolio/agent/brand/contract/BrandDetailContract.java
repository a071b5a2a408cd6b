/*
 * MVP contract for brand detail: the presenter adds nothing to BasePresenter2, and the view shows
 * a brand by its id.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface BrandDetailContract {

    interface BrandDetailPresenter extends BasePresenter2 {
    }

    interface BrandDetailView extends BaseView {

        /**
         * 显示 brand
         *
         * @param brand_id brand_id
         */
        void showBrand(int brand_id);
    }

}
