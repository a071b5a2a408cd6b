/*
 * Presenter that loads a category list and paged consult lists through ApiClient and shows them in
 * a ClientListContract.View2. Each request is added to rxManager, bound to the view lifecycle, and
 * answered by callback objects that call back into this class, with the page callbacks carrying
 * the requested page. A "refresh_task_list" subscription set up in the constructor makes the view
 * refresh whenever that key emits.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.main.contract.ClientListContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class TaskListPresenter extends BasePresenter<ClientListContract.View2> implements ClientListContract.Presenter {

    public TaskListPresenter(ClientListContract.View2 view) {
        super(view);
        rxManager.subscribe("refresh_task_list", RefreshTaskListCallback.create(this));
    }

    void onRefreshTaskList(Object param) {
        view.onRefresh();
    }

    @Override
    public void loadTaskList() {
        rxManager.add(ApiClient.getInstance()
                .brandApi.listBrandCategories()
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TaskListSuccessCallback.create(this), TaskListErrorCallback.create(this)));
    }

    void showTaskList(BaseBean baseBean) {
        // The message must be a List, and it is shown with PopupType.CATEGORIES, which tells the
        // view which popup mode the items belong to.
        view.showBrandItems((List) baseBean.getMessage(), PopupBrandAdapter.PopupType.CATEGORIES);
    }

    final void onLoadError(Throwable e) {
        handleError(e);
    }

    @Override
    public void loadTaskPage(String agentId, String brandId, int page) {
        // Sends the logged-in agent id from App together with the agentId argument, so both values
        // reach loadConsultList, and binds the page into both callbacks.
        rxManager.add(ApiClient.getInstance()
                .agentMainApi.loadConsultList(App.getInstance().getAgentId(), agentId, brandId, page)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(TaskPageSuccessCallback.create(this, page), TaskPageErrorCallback.create(this, page)));
    }

    void showTaskPage(int page, BaseBean baseBean) {
        view.showClients((List) baseBean.getMessage(), page);
    }

    void onTaskPageError(int page, Throwable e) {
        handleError(e);
        // The failed page is still passed to showCount after the error has been handled.
        view.showCount(page);
    }
}
