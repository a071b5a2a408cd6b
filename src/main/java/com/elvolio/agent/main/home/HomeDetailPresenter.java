/*
 * Drives the home screen: its load methods request home data, banners, brand lists, tag items, a
 * red-packet amount and a middle advertisement through ApiClient, then hand each result or error
 * to the bound view. The constructor subscribes to named rxManager events, so other screens can
 * reload page one, toggle loading flags or show a shared item without holding this presenter.
 * Every success callback casts BaseBean.getMessage() to the type its view method expects, so each
 * endpoint's payload type must match its handler. Errors go to the inherited handleError, except
 * the middle banner, whose failure is shown as no advertisement.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.main.contract.HomeDetailContract;
import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.pojo.HomeTag;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;
import java.util.Map;

public class HomeDetailPresenter extends BasePresenter<HomeDetailContract.View2> implements HomeDetailContract.Presenter {
    public HomeDetailPresenter(HomeDetailContract.View2 view) {
        super(view);
        // Both brand events restart the home list at page 1 and ignore their payload; the other
        // four cast their payload directly to the type the view needs.
        rxManager.subscribe("apply_brand_success", obj -> onRefreshEvent(obj));
        rxManager.subscribe("complete_study_of_brand", obj -> onReloadEvent(obj));
        rxManager.subscribe("home_act_live_remind", obj -> setLoadingState(obj));
        rxManager.subscribe("home_live_remind", obj -> prependItems(obj));
        rxManager.subscribe("home_activity_remind", obj -> updateBrandLoadingMore(obj));
        rxManager.subscribe("home_list_share", obj -> updateOverview(obj));
    }

    private void onRefreshEvent(Object obj) {
        loadHomeList(1);
    }

    private void onReloadEvent(Object obj) {
        loadHomeList(1);
    }

    /**
     * The event payload must be a Boolean; any other type makes the cast throw, and a null payload
     * makes the unboxing throw.
     */
    private void setLoadingState(Object obj) {
        view.setLoading(((Boolean) obj).booleanValue());
    }

    private void prependItems(Object obj) {
        view.setBrandLoading(((Boolean) obj).booleanValue());
    }

    private void updateBrandLoadingMore(Object obj) {
        view.setBrandLoadingMore(((Boolean) obj).booleanValue());
    }

    private void updateOverview(Object obj) {
        view.showHomeItem((HomeItemInfo) obj);
    }

    /**
     * Requests one page of the home feed with a fixed page size of 10; page is captured so the
     * callbacks can tell a first load from a load-more.
     */
    @Override
    public void loadHomeList(final int page) {
        ApiClient.getInstance()
                .agentApi
                .fetchHomeInfo(App.getInstance().getAgentId(), page, 10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(baseBean -> onHomeListLoaded(page, baseBean), th -> onHomeListError(page, th));
    }

    /**
     * Page 1 replaces the whole home screen with the HomeInfo, while later pages only feed the
     * news list; for example, a reply for page 3 calls showNewsList with that reply's newses.
     */
    private void onHomeListLoaded(int i, BaseBean baseBean) {
        if (i == 1) {
            view.showHomeInfo((HomeInfo) baseBean.getMessage());
        } else {
            view.showNewsList(((HomeInfo) baseBean.getMessage()).getNewses());
        }
    }

    /**
     * After the shared error handling, the failed page number is passed to showCount.
     */
    private void onHomeListError(int page, Throwable th) {
        handleError(th);
        view.showCount(page);
    }

    /**
     * Requests the ads for the agent_index_banner position and shows the message as a raw list.
     */
    @Override
    public void loadBanners() {
        ApiClient.getInstance()
                .agentApi
                .fetchAdList("agent_index_banner")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onBannersLoaded(baseBean), th -> onBannersError(th));
    }

    private void onBannersLoaded(BaseBean baseBean) {
        view.showAdvertisements((List) baseBean.getMessage());
    }

    /**
     * Unlike the list loaders, this handler and onInfoError pass the throwable's own message to
     * handleError as well.
     */
    final void onBannersError(Throwable th) {
        handleError(th, th.getMessage());
    }

    /**
     * Fetches random brands for the current agent and shows them with showBrands, whereas loadNews
     * hands its brands to appendBrands.
     */
    @Override
    public void loadHomeInfo() {
        ApiClient.getInstance()
                .brandApi
                .listRandomBrands(App.getInstance().getAgentId())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onNewsLoaded(baseBean), th -> onRefreshError(th));
    }

    private void onNewsLoaded(BaseBean baseBean) {
        view.showBrands((List) baseBean.getMessage());
    }

    private void onRefreshError(Throwable th) {
        handleError(th);
    }

    /**
     * Fetches random trench brands and passes them to appendBrands, so the view receives them as
     * an addition rather than a replacement.
     */
    @Override
    public void loadNews() {
        ApiClient.getInstance()
                .brandApi
                .listRandomTrenchBrands(App.getInstance().getAgentId())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onTagsLoaded(baseBean), th -> onHomeError(th));
    }

    private void onTagsLoaded(BaseBean baseBean) {
        view.appendBrands((List) baseBean.getMessage());
    }

    private void onHomeError(Throwable th) {
        handleError(th);
    }

    /**
     * Pages by the tag's own page counter, 10 items at a time; the same HomeTag is handed back
     * with the items so the view can attach them to the right tag.
     */
    @Override
    public void loadTagItems(final HomeTag newsTag) {
        ApiClient.getInstance()
                .agentApi.fetchHomeItems(newsTag.getId(), newsTag.getPage(), 10)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onTagItemsLoaded(newsTag, baseBean), th -> onTagError(th));
    }

    private void onTagItemsLoaded(HomeTag newsTag, BaseBean baseBean) {
        view.showHomeItems((List) baseBean.getMessage(), newsTag);
    }

    private void onTagError(Throwable th) {
        handleError(th);
    }

    /**
     * Opens a red packet for the current agent; the reply message must be a Map whose "amount"
     * entry is a String, and that string is shown as a message.
     */
    @Override
    public void loadAmount() {
        ApiClient.getInstance()
                .agentApi
                .openRedPacket(App.getInstance().getAgentId())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onAmountLoaded(baseBean), th -> onInfoError(th));
    }

    private void onAmountLoaded(BaseBean baseBean) {
        view.showMessage((String) ((Map) baseBean.getMessage()).get("amount"));
    }

    private void onInfoError(Throwable th) {
        handleError(th, th.getMessage());
    }

    /**
     * The middle slot expects a single Advertisement rather than a list.
     */
    @Override
    public void loadMiddleBanner() {
        ApiClient.getInstance()
                .agentApi
                .fetchAdvertisement("agent_index_middle")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(baseBean -> onAdvertisementLoaded(baseBean), th -> onAdvertisementError(th));
    }

    private void onAdvertisementLoaded(BaseBean baseBean) {
        view.showAdvertisement((Advertisement) baseBean.getMessage());
    }

    /**
     * Failure is not reported as an error; the view gets null and must cope with an absent
     * advertisement.
     */
    private void onAdvertisementError(Throwable th) {
        view.showAdvertisement((Advertisement) null);
    }
}
