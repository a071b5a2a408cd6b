/*
 * Defines what a single-category list screen and its presenter must provide. Each category has a
 * show method for page 1 and an append method for later pages. onLoadError is the only failure
 * callback.
 */
package com.elvolio.agent.search.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.Video;

import java.util.List;

public interface ListContract {

    /**
     * Adds no methods of its own; it only types the presenter for this list screen.
     */
    interface ListPresenter extends BasePresenter2 {
    }

    interface ListView2 extends BaseView{
        void showActivities(List<Activity> activities);
        void appendActivities(List<Activity> activities);

        void showBrands(List<Brand> results);
        void appendBrands(List<Brand> results);

        void showTrenches(List<Brand> trenches);
        void appendTrenches(List<Brand> trenches);

        void showVideos(List<Video> videos);
        void appendVideos(List<Video> videos);

        void showNews(List<News> news);
        void appendNews(List<News> newses);

        /**
         * Called for a failed load of any category, whichever page was requested.
         */
        void onLoadError();
    }
}
