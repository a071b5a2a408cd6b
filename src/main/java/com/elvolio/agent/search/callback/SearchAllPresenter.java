/*
 * Runs the search screen's queries against searchApi and hands results to a
 * SearchContract.SearchView. searchAll fetches one combined result. Each category (activities,
 * brands, trenches, videos, news) has a load method and a result handler, and each request asks
 * for 10 items of the given page. The page number travels with the request into its handler: page
 * 1 clears the view and then shows the results, and any other page is appended. Video results are
 * flattened from brand groups into one list first. Each failure hides loading and then shows an
 * error: the search-wide one for searchAll, the list one for every category.
 */
package com.elvolio.agent.search.callback;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.SearchAll;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.pojo.VideoList;
import com.elvolio.agent.pojo.VideoMsg;
import com.elvolio.agent.search.contract.SearchContract;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class SearchAllPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {

    public SearchAllPresenter(SearchContract.SearchView view) {
        super(view);
    }

    /**
     * Always asks for page 1 with a null type, so the combined query is not tied to one category.
     */
    public void searchAll(String content){
        ApiClient.getInstance().searchApi
                .searchAll(App.getInstance().getAgentId(),null,content,1,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::handleSearchAllResult, this::handleSearchAllError);
    }
    private void handleSearchAllResult(BaseBean<SearchAll> beanList){
        view.showSearchAll(beanList.getMessage());
    }
    /**
     * On failure the view leaves loading and shows the search-wide error, not the list error used
     * by the category loads.
     */
    final void handleSearchAllError(Throwable throwable){
        view.hideLoading();
        view.showSearchError();
    }

    /**
     * The lambda captures page so the handler can tell a new list (page 1) from a continuation;
     * the fixed 10 is the page size.
     */
    public void loadActivities(int page, String content){
        ApiClient.getInstance().searchApi
                .searchActivities(App.getInstance().getAgentId(),"activity",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleActivitiesResult(page, bean), this::handleActivitiesError);
    }
    private void handleActivitiesResult(int page,BaseBean<List<Activity>> bean){
        // Clearing comes before showing so page 1 of a new query never mixes with the previous
        // results. Example: page 1 clears and shows items 1–10, and page 2 appends items 11–20.
        if (page == 1) {
            view.clearResults();
            view.showActivities(bean.getMessage());
        } else {
            view.appendActivities(bean.getMessage());
        }
    }
    final void handleActivitiesError(Throwable throwable) {
        view.hideLoading();
        view.showListError();
    }

    public void loadBrands(int page, String content){
        ApiClient.getInstance().searchApi
                .searchBrands(App.getInstance().getAgentId(),"brand",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleBrandsResult(page, bean), this::handleBrandsError);
    }
    private void handleBrandsResult(int page, BaseBean<List<Brand>> bean) {
        if (page == 1) {
            view.clearResults();
            view.showBrands(bean.getMessage());
        } else {
            view.appendBrands(bean.getMessage());
        }
    }
    final void handleBrandsError(Throwable throwable) {
        view.hideLoading();
        view.showListError();
    }

    public void loadTrenches(int page, String content){
        // Trenches reuse the brands endpoint with type "trench", which is why their handler
        // receives Brand lists.
        ApiClient.getInstance().searchApi
                .searchBrands(App.getInstance().getAgentId(),"trench",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleTrenchesResult(page, bean), this::handleTrenchesError);
    }
    private void handleTrenchesResult(int page, BaseBean<List<Brand>> bean) {
        if (page == 1) {
            view.clearResults();
            view.showTrenches(bean.getMessage());
        } else {
            view.appendTrenches(bean.getMessage());
        }
    }
    final void handleTrenchesError(Throwable throwable) {
        view.hideLoading();
        view.showListError();
    }

    public void loadVideos(int page, String content){
        ApiClient.getInstance().searchApi
                .searchVideos(App.getInstance().getAgentId(),"video",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleVideosResult(page, bean), this::handleVideosError);

    }
    private void handleVideosResult(int page,BaseBean<VideoMsg> bean){
        if (page == 1) {
            view.clearResults();
            // The total count is put on the first video of the first group before flattening. The
            // flattened list holds the same Video objects, so the count ends up on the first item
            // the view shows.
            String dataCount = bean.getMessage().getCount();
            // This is skipped when no groups came back or the first group holds no video.
            if (bean.getMessage().getBrand()!=null && bean.getMessage().getBrand().size()>0
                    && !bean.getMessage().getBrand().get(0).getVideos().isEmpty()) {
                bean.getMessage().getBrand().get(0).getVideos().get(0).setDataCount(dataCount);
            }
            // A page-1 response whose first group is empty gets no count, even if later groups
            // have videos.
            view.showVideos(flattenVideos(bean.getMessage().getBrand()));
        }else{
            // Each page is flattened on its own. If a group continues from an earlier page, its
            // first video on this page gets the title flag again.
            view.appendVideos(flattenVideos(bean.getMessage().getBrand()));
        }
    }
    final void handleVideosError(Throwable throwable) {
        view.hideLoading();
        view.showListError();
    }
    /**
     * Flattens brand groups into one list. The first video of each group gets the group name and
     * the title flag, marking where a group starts. A group with no video is skipped. Example:
     * groups A[v1,v2] and B[v3] give [v1 (title, A), v2, v3 (title, B)].
     */
    private List<Video> flattenVideos(List<VideoList> value){
        List<Video> data = new ArrayList<>();
        // A null group list yields an empty list, so show or append still gets a list.
        if (value == null) {
            return data;
        }
        for (int i=0; i<value.size(); i++) {
            List<Video> newses = value.get(i).getVideos();
            if (newses.isEmpty()) continue;
            String name = value.get(i).getName();
            // The flags are set on the response's own Video objects, so no new list or copy of a
            // video is built.
            newses.get(0).setShowTitle(true);
            newses.get(0).setName(name);
            data.addAll(newses);
        }
        return data;
    }


    public void loadNews(int page, String content){
        ApiClient.getInstance().searchApi
                .searchNews(App.getInstance().getAgentId(),"news",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleNewsResult(page, bean), this::handleNewsError);
    }
    private void handleNewsResult(int page,BaseBean<List<News>> bean) {
        if (page == 1) {
            view.clearResults();
            view.showNews(bean.getMessage());
        } else {
            view.appendNews(bean.getMessage());
        }
    }
    final void handleNewsError(Throwable throwable) {
        view.hideLoading();
        view.showListError();
    }
}
