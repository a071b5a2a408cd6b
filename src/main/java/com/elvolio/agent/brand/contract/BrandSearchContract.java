package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.BrandCategory;

import java.util.List;

public interface BrandSearchContract {

    interface BrandSearchPresenter extends BasePresenter2 {
        void loadAllBrands();

        void loadBrandDetail(Brand brand);
    }

    /**
     * showBrandsPage receives the page number along with its list. showSelectedTab takes a tab
     * position index.
     */
    interface BrandSearchView extends BaseView {
        /**
         * 显示 选中 tab
         *
         * @param position position
         */
        void showSelectedTab(int position);

        /**
         * 显示 category brand
         *
         * @param list list
         */
        void showSearchCategories(List<BrandCategory> list);

        /**
         * 显示 品牌 page
         *
         * @param list list
         * @param page page
         */
        void showBrandsPage(List<Brand> list, int page);
    }

}
