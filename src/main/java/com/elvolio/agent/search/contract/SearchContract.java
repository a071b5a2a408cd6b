/*
 * Defines the search screen view and its presenter. The view takes the combined search result and
 * per-category show and append calls, and clearResults is called before each page-1 show. Loading
 * and error methods let failures be reported separately for the combined search and for category
 * lists.
 */
package com.elvolio.agent.search.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.SearchAll;
import com.elvolio.agent.pojo.Video;

import java.util.List;

public interface SearchContract {

    interface SearchPresenter extends BasePresenter2 {
    }

    interface SearchView extends BaseView{
        /**
         * Receives the message of the combined search response from searchAll.
         */
        void showSearchAll(SearchAll searchAll);
        void showSearchError();
        /**
         * The presenter calls this just before showing page 1 of any category.
         */
        void clearResults();

        void showBrands(List<Brand> results);
        void appendBrands(List<Brand> results);
        void showActivities(List<Activity> activities);
        void appendActivities(List<Activity> activities);
        void showTrenches(List<Brand> trenches);
        void appendTrenches(List<Brand> trenches);
        void showVideos(List<Video> videos);
        void appendVideos(List<Video> videos);
        void showNews(List<News> news);
        void appendNews(List<News> newses);

        void hideLoading();
        /**
         * Paired with hideLoading for a failed category load. showSearchError is used for the
         * combined search instead.
         */
        void showListError();
        void showProgress();
        void hideProgress();
    }
}
