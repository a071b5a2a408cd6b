package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.BrandCategory;

import java.util.List;

/**
 * Brand list contract. showBrands replaces the list and appendBrands adds a further page.
 * dismissPopups closes the filter popups, and dismissLoading closes the progress indicator.
 */
public interface BrandListContract {

    interface BrandListPresenter extends BasePresenter2 {
        void loadBrandPage(Brand brand);

        void loadBrands();
    }

    interface BrandListView extends BaseView {

        /**
         * 显示 brand category
         *
         * @param brandCategories 品牌主分类
         */
        void showCategories(List<BrandCategory> brandCategories);

        /**
         * 显示 brands
         *
         * @param brands 品牌列表
         */
        void showBrands(List<Brand> brands);

        /**
         * 追加 brand
         *
         * @param brands 品牌列表
         */
        void appendBrands(List<Brand> brands);

        /**
         * 关闭所有筛选弹窗
         */
        void dismissPopups();

        /**
         * 关闭 progress loading
         */
        void dismissLoading();
    }

}
