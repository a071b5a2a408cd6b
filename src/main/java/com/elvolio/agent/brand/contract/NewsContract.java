/*
 * MVP contract for news: the presenter loads a page of sorted news by number, and the view
 * replaces its list with showNews or adds a page with appendNews.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.News;

import java.util.List;

public interface NewsContract {

    interface NewsPresenter extends BasePresenter2 {
        void loadSorted(int page);
    }

    interface NewsView extends BaseView {
        /**
         * 显示 news
         *
         * @param news 新闻列表
         */
        void showNews(List<News> news);

        /**
         * 追加 news
         *
         * @param news 新闻列表
         */
        void appendNews(List<News> news);
    }

}
