/*
 * Drives the client-management screen for the logged-in agent. The constructor subscribes to the
 * "refresh_client" event. Each load or search method starts one API request, binds it to the
 * view's lifecycle with RxTransformers, and hands success and failure to callback objects built
 * around this presenter. The package-private success handlers unwrap BaseBean.getMessage() with a
 * cast and pass the typed result to the view. Every error handler defers to
 * BasePresenter.handleError. The requests share no state beyond rxManager and view, so they may be
 * called in any order.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.main.contract.ClientManageContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.MarketingFeedbackStatistic;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.rx.RxTransformers;

public class ClientListPresenter extends BasePresenter<ClientManageContract.View2> implements ClientManageContract.Presenter {

    public ClientListPresenter(ClientManageContract.View2 view) {
        super(view);
        // 订阅刷新消息
        rxManager.subscribe("refresh_client", ClientRefreshCallback.create(this));
    }

    // 刷新客户信息
    void onRefreshClient(Object object) {
        // The payload is ignored and no request is reissued; the event only switches the view to
        // its empty state.
        view.showEmpty();
    }

    @Override
    public void searchClients(String employment) {

        // Sends the agent id, the fixed scope "all" and the caller's employment value, then keeps
        // the subscription in rxManager alongside the presenter's others.
        rxManager.add(ApiClient.getInstance().agentMainApi.loadRelationList(App.getInstance().getCurrentUser().getAgent_id(), "all",employment)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(SubPageListSuccessCallback.create(this),
                        SubPageErrorCallback.create(this)));

    }

    // 获取客户首页信息
    void onClientIndexLoaded(BaseBean baseBean){
        // From this path the second argument to showClientIndex is always true.
        view.showClientIndex((ClientIndex)baseBean.getMessage(),true);

    }

    void onSearchError(Throwable e) {
        handleError(e);
    }
    @Override
    public void loadUserIndex() {
        // This requests the share-feedback count for the current user's agent id, not the user
        // index.
        rxManager.add(ApiClient.getInstance().agentMainApi.loadShareFeedbackCount(App.getInstance().getCurrentUser().getAgent_id())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(SubPageDetailSuccessCallback.create(this),
                        SubPageDetailErrorCallback.create(this)));
    }



    // 获取营销反馈
    void onMarketingFeedbackLoaded(BaseBean info) {
        // The message must be a MarketingFeedbackStatistic; any other type throws
        // ClassCastException before the view is touched.
        view.showFeedbackStatistic((MarketingFeedbackStatistic)info.getMessage());
    }


    void onUserIndexError(Throwable e) {
        handleError(e);
    }


    // 获取客户总览
    @Override
    public void loadClientManageInfo() {

       // The agent id here comes from App.getAgentId(), unlike the other requests, which read it
       // from the current user.
       rxManager.add(ApiClient.getInstance().agentMainApi.loadSteward(App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(SubPageStatusSuccessCallback.create(this),
                        SubPageStatusErrorCallback.create(this)));
    }

    void onClientManageInfoLoaded(BaseBean info) {
        view.showClientManageInfo((ClientManageInfo)info.getMessage());
    }

    void onClientManageInfoError(Throwable e) {
        handleError(e);
    }

    @Override
    public void loadMarketingFeedback() {

       // This requests the user index for the current agent, even though the method is named for
       // marketing feedback. The lifecycle transformer ties the request to the view.
       ApiClient.getInstance().userApi.getUserIndex(App.getInstance().getCurrentUser().getAgent_id())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(SubPageDataSuccessCallback.create(this),
                        SubPageDataErrorCallback.create(this));
    }

    void onUserIndexLoaded(BaseBean baseBean){
        // A message that is not a UserIndex throws ClassCastException here.
        view.showUserIndex((UserIndex)baseBean.getMessage());

    }

    void onMarketingFeedbackError(Throwable e) {
        handleError(e);
    }

}
