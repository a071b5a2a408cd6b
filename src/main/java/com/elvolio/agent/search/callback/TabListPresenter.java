/*
 * Loads pages of one search category for a ListContract.ListView2. Each request asks searchApi for
 * 10 items of the given page, and the page number is passed on to the handler. Page 1 goes to the
 * view's show method, and later pages go to its append method. Activities also pass through
 * markPastFirst, which keeps two fields set across calls. Page 1 resets these fields, so a list
 * must begin with page 1 for its markers to be right. The markers then depend on the order in
 * which page responses arrive. Every failure is reported through the single onLoadError callback.
 */
package com.elvolio.agent.search.callback;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.pojo.VideoList;
import com.elvolio.agent.pojo.VideoMsg;
import com.elvolio.agent.search.contract.ListContract;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one category list. Unlike SearchAllPresenter it never clears results, and it reports
 * failures only through onLoadError.
 */
public class TabListPresenter extends BasePresenter<ListContract.ListView2> implements  ListContract.ListPresenter  {

    /**
     * Both flags persist across later pages; page 1 clears them, so each marker is placed at most
     * once per loaded list.
     */
    private boolean pastFirstFound;
    /**
     * Set once the head item of the list has been classified as upcoming or past. Later items then
     * only compete for the past marker.
     */
    private boolean firstHandled;

    public TabListPresenter(ListContract.ListView2 view) {
        super(view);
    }

    public void loadActivities(int page, String content){
        ApiClient.getInstance().searchApi
                .searchActivities(App.getInstance().getAgentId(),"activity",content,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleActivitiesResult(page, bean), this::handleActivitiesError);
    }

    private void handleActivitiesResult(int page,BaseBean<List<Activity>> bean){
        if (page == 1) {
            // Both flags are reset before marking. A new page 1, for example after a new query,
            // therefore marks its own head item again.
            pastFirstFound = false;
            firstHandled = false;
            view.showActivities(markPastFirst(bean.getMessage()));
        } else {
            view.appendActivities(markPastFirst(bean.getMessage()));
        }
    }
    final void handleActivitiesError(Throwable throwable)  {
        view.onLoadError();
    }
    // Flags the first upcoming activity and the first past activity across all loaded pages.
    private List<Activity> markPastFirst(List<Activity> activities) {
        // Example: page 1 types [future, processing, past, past] mark index 0 futureFirst and
        // index 2 pastFirst. A page 2 of [past] then marks nothing. If page 1 is empty,
        // firstHandled stays false, so the first item of the next non-empty page is treated as the
        // head.
        for(int i=0; i<activities.size(); i++) {
            if(i==0 && !firstHandled) {
                String type = activities.get(0).getType();
                if("processing".equals(type) || "future".equals(type)) {
                    firstHandled = true;
                    activities.get(0).setFutureFirst(true) ;
                } else {
                    pastFirstFound = true;
                    firstHandled = true;
                    activities.get(0).setPastFirst(true) ;
                }
            } else if(!pastFirstFound && "past".equals(activities.get(i).getType())) {
                pastFirstFound = true;
                activities.get(i).setPastFirst(true) ;
            }
        }
        return activities;
    }

    public void loadBrands(int page, String content){
        ApiClient.getInstance().searchApi
                .searchBrands(App.getInstance().getAgentId(),"brand",content ,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleBrandsResult(page, bean), this::handleBrandsError);
    }
    private void handleBrandsResult(int page, BaseBean<List<Brand>> bean) {
        if (page == 1) {
            // Unlike SearchAllPresenter, nothing is cleared before page 1 is shown.
            view.showBrands(bean.getMessage());
        } else {
            view.appendBrands(bean.getMessage());
        }
    }
    final void handleBrandsError(Throwable throwable) {
        view.onLoadError();
    }
    public void loadVideos(int page, String content){
        ApiClient.getInstance().searchApi
                .searchVideos(App.getInstance().getAgentId(),"video",content ,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleVideosResult(page, bean), this::handleVideosError);
    }
    void handleVideosResult(int page,BaseBean<VideoMsg> bean){
        if (page == 1) {
            // The count goes on the first video of the first group only when that group has
            // videos. After flattening it is the first shown item.
            String dataCount = bean.getMessage().getCount();
            if (bean.getMessage().getBrand()!=null && bean.getMessage().getBrand().size()>0
                    && !bean.getMessage().getBrand().get(0).getVideos().isEmpty()) {
                bean.getMessage().getBrand().get(0).getVideos().get(0).setDataCount(dataCount);
            }
            view.showVideos(flattenVideos(bean.getMessage().getBrand()));
        }else{
            view.appendVideos(flattenVideos(bean.getMessage().getBrand()));
        }
    }
    final void handleVideosError(Throwable throwable)  {
        view.onLoadError();
    }
    /**
     * Same grouping as in SearchAllPresenter: the first video of each group carries the group name
     * and the title flag. A group with no video is skipped.
     */
    private List<Video> flattenVideos(List<VideoList> value){
        List<Video> data = new ArrayList<>();
        // A null group list stops the loop at once and returns an empty list.
        for (int i=0; value != null && i<value.size(); i++) {
            List<Video> newses = value.get(i).getVideos();
            if (newses.isEmpty()) continue;
            String name = value.get(i).getName();
            newses.get(0).setShowTitle(true);
            newses.get(0).setName(name);
            data.addAll(newses);
        }
        return data;
    }

    public void loadNews(int page, String content){
        ApiClient.getInstance().searchApi
                .searchNews(App.getInstance().getAgentId(),"news",content ,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleNewsResult(page, bean), this::handleNewsError);
    }
    void handleNewsResult(int page, BaseBean<List<News>> bean) {
        if (page == 1) {
            view.showNews(bean.getMessage());
        } else {
            view.appendNews(bean.getMessage());
        }
    }
    final void handleNewsError(Throwable throwable)  {
        view.onLoadError();
    }

    public void loadTrenches(int page, String content){
        // Trenches use the brands endpoint with type "trench", so results come back as Brand
        // lists.
        ApiClient.getInstance().searchApi
                .searchBrands(App.getInstance().getAgentId(),"trench",content ,page,10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> handleTrenchesResult(page, bean), this::handleTrenchesError);
    }
    private void handleTrenchesResult(int page, BaseBean<List<Brand>> bean){
        if (page == 1) {
            view.showTrenches(bean.getMessage());
        } else {
            view.appendTrenches(bean.getMessage());
        }
    }
    private void handleTrenchesError(Throwable throwable)   {
        view.onLoadError();
    }


}
