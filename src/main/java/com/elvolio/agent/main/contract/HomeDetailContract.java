/*
 * View and presenter pair for the home detail screen. The presenter loads a paged home list,
 * banners, home info, news, items for a HomeTag, an amount and a middle banner. The view shows
 * each of these and has separate loading flags for the page and the brand list.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.pojo.HomeTag;
import com.elvolio.agent.pojo.News;

import java.util.List;

public interface HomeDetailContract {

    interface View2 extends BaseView {

        void showCount(int count);

        void showAdvertisement(Advertisement advertisement);

        void showHomeInfo(HomeInfo homeInfo);

        void showHomeItem(HomeItemInfo item);

        void showAdvertisements(List<Advertisement> list);

        /**
         * Receives a HomeTag along with the items; this is the same type that loadTagItems is
         * called with.
         */
        void showHomeItems(List<HomeItemInfo> list, HomeTag homeTag);

        void showMessage(String message);

        void setLoading(boolean loading);

        void showBrands(List<Brand> list);

        void setBrandLoading(boolean loading);

        /**
         * Adds brands after those set by showBrands; setBrandLoadingMore is its own indicator.
         */
        void appendBrands(List<Brand> list);

        void setBrandLoadingMore(boolean loadingMore);

        void showNewsList(List<News> list);
    }

    interface Presenter extends BasePresenter2 {
        void loadHomeList(int page);

        void loadBanners();

        void loadHomeInfo();

        void loadNews();

        void loadTagItems(HomeTag tag);

        void loadAmount();

        void loadMiddleBanner();
    }
}
