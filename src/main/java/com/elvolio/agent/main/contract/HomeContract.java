/*
 * View and presenter pair for the home screen. The presenter loads paged home info, news, banners
 * and an amount. The view shows these along with an unread count and messages, and it has separate
 * refreshing, load-more and ad-loading indicators; appendNewsList adds entries to the list set by
 * showNewsList.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.News;

import java.util.List;

public interface HomeContract {

    interface View2 extends BaseView {

        void showUnreadCount(int count);

        void showHomeInfo(HomeInfo homeInfo);

        void showNewsList(List<News> list);

        void showMessage(String message);

        void setRefreshing(boolean refreshing);

        void appendNewsList(List<News> list);

        void setLoadingMore(boolean loadingMore);

        void showAdvertisements(List<Advertisement> list);

        void setAdLoading(boolean loading);
    }

    interface Presenter extends BasePresenter2 {
        void loadHomeInfo(int page);

        void loadNews();

        void loadBanners();

        void loadAmount();
    }
}
