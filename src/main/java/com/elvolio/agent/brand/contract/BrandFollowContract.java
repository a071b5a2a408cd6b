/*
 * MVP contract for following a brand: the presenter submits a CommitBrand, and the view reports
 * failure through showError.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.CommitBrand;

public interface BrandFollowContract {

    interface BrandFollowPresenter extends BasePresenter2 {
        void commitBrand(CommitBrand commitBrand);
    }

    interface BrandFollowView extends BaseView {
        /**
         * 显示错误
         */
        void showError();
    }

}
