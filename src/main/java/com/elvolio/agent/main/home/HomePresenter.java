/*
 * Presenter for the home screen that loads home info, news, banners and an amount through
 * ApiClient and pushes the results into HomeContract.View2. Each request subscribes small callback
 * objects that route the BaseBean or Throwable back to a package-private method here, which then
 * updates the view. The constructor also registers five callbacks with rxManager under string
 * keys: two reload page 1, and three set view loading flags from a posted Boolean.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.main.contract.HomeContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View2 view2) {
        super(view2);
        // These handlers are registered in the constructor, so they are live as soon as the
        // presenter exists, and both the apply-brand key and the study-completed key end in
        // loadHomeInfo(1).
        rxManager.subscribe("apply_brand_success", ApplyBrandSuccessCallback.create(this));
        rxManager.subscribe("complete_study_of_brand", StudyCompletedCallback.create(this));
        rxManager.subscribe("home_act_live_remind", ActLiveRemindCallback.create(this));
        rxManager.subscribe("home_live_remind", LiveRemindCallback.create(this));
        rxManager.subscribe("home_activity_remind", ActivityRemindCallback.create(this));
    }

    final void onApplyBrandSuccess(Object success) {
        loadHomeInfo(1);
    }

    void onStudyCompleted(Object object) {
        loadHomeInfo(1);
    }

    void onActLiveRemind(Object object) {
        // The posted value must be a Boolean, and any other type throws ClassCastException here;
        // the same holds for the two handlers below.
        view.setRefreshing((Boolean) object);
    }

    void onLiveRemind(Object object) {
        view.setLoadingMore((Boolean) object);
    }

    void onActivityRemind(Object object) {
        view.setAdLoading((Boolean) object);
    }

    @Override
    public void loadHomeInfo(int page) {
        // Requests ten items for the given page with the current agent id, and the page is
        // captured in both callbacks so the result is routed with the page it belongs to.
        ApiClient.getInstance().agentApi
                .fetchHomeInfo(App.getInstance().getAgentId(), page, 10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(HomeInfoSuccessCallback.create(this, page), HomeInfoErrorCallback.create(this, page));
    }

    // The first page fills the whole home screen; later pages only bring more news.
    void showHomeInfo(int page, BaseBean baseBean) {
        // Only exactly 1 counts as the first page, so 0, negative or larger values all take the
        // news-only branch.
        if (page == 1) {
            view.showHomeInfo((HomeInfo) baseBean.getMessage());
        } else {
            HomeInfo homeInfo = (HomeInfo) baseBean.getMessage();
            view.showNewsList(homeInfo.getNewses());
        }
    }

    void onHomeInfoError(int page, Throwable e) {
        handleError(e);
        // After the shared error handling, the failed page number is passed to showUnreadCount.
        view.showUnreadCount(page);
    }

    @Override
    public void loadNews() {
        // Passes the fixed arguments 1 and 10, so repeated calls send identical requests, and each
        // result is appended to the view rather than replacing it.
        ApiClient.getInstance()
                .brandApi
                .listNews(1, 10)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(NewsSuccessCallback.create(this), NewsErrorCallback.create(this));
    }

    void showNewsList(BaseBean baseBean) {
        view.appendNewsList((List) baseBean.getMessage());
    }

    void onNewsError(Throwable e) {
        handleError(e, e.getMessage());
    }

    @Override
    public void loadBanners() {
        // Asks for the ad list under the key "agent_index_banner", and unlike loadHomeInfo it uses
        // the schedulers transformer instead of the view lifecycle transformer.
        ApiClient.getInstance()
                .agentApi
                .fetchAdList("agent_index_banner")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(BannerSuccessCallback.create(this), BannerErrorCallback.create(this));
    }

    void showBanners(BaseBean baseBean) {
        view.showAdvertisements((List) baseBean.getMessage());
    }

    void onBannerError(Throwable e) {
        handleError(e, e.getMessage());
    }

    @Override
    public void loadAmount() {
        ApiClient.getInstance()
                .agentApi
                .openRedPacket(App.getInstance().getAgentId())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(AmountSuccessCallback.create(this), AmountErrorCallback.create(this));
    }

    void showAmount(BaseBean baseBean) {
        // The message must be a Map, and the "amount" entry is cast to String, so a missing key
        // passes null to showMessage and a non-String value throws ClassCastException.
        Map map = (Map) baseBean.getMessage();
        view.showMessage((String) map.get("amount"));
    }

    void onAmountError(Throwable e) {
        handleError(e, e.getMessage());
    }
}
