/*
 * Loads the agent's NewTask data through the user API and delivers it to the listener's
 * onTaskLoaded. Two entry points issue the same request and both register their subscription with
 * rxManager. loadNewTask composes lifecycleTransformer(view), while reloadNewTask composes only
 * schedulersTransformer. Both send failures to handleError with the error's own message.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.NewTaskCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.NewTask;
import com.elvolio.agent.util.rx.RxTransformers;

public class NewTaskPresenter extends BasePresenter<NewTaskCallbacks.Listener> implements NewTaskCallbacks.Marker {

    public NewTaskPresenter(NewTaskCallbacks.Listener tasks) {
        super(tasks);
    }

    // 任务栏网络请求
    public void loadNewTask() {
        // This request and the reload are added to rxManager, so detachView cancels them.
        rxManager.add(ApiClient.getInstance().userApi.getNewTask(App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(datas -> onNewTaskLoaded(datas), e -> onNewTaskError(e)));
    }

    private void onNewTaskLoaded(BaseBean taskList) {
        view.onTaskLoaded((NewTask) taskList.getMessage());
    }

    final void onNewTaskError(Throwable e) {
        handleError(e, e.getMessage());
    }

    /**
     * This is the same request as loadNewTask, but without the view-bound transformer. Its result
     * still ends in the listener's onTaskLoaded, through onReloadLoaded.
     */
    public void reloadNewTask() {
        rxManager.add(ApiClient.getInstance().userApi.getNewTask(App.getInstance().getAgentId())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(datas -> onReloadLoaded(datas), e -> onReloadError(e)));
    }

    private void onReloadLoaded(BaseBean taskList) {
        view.onTaskLoaded((NewTask) taskList.getMessage());
    }

    private void onReloadError(Throwable e) {
        handleError(e, e.getMessage());
    }

}
