/*
 * Brand screen: the view only receives the brand categories to display, and the presenter declares
 * nothing beyond BasePresenter2.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.BrandCategory;

import java.util.List;

public interface BrandContract {

    interface Presenter extends BasePresenter2 {

    }

    interface View2 extends BaseView {

        void showBrands(List<BrandCategory> brandCategories);
    }
}
