/*
 * Fetches a list of activities and passes it to the view, or hands a failure to the inherited
 * handleError.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.ActivityCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class GroupListPresenter extends BasePresenter<ActivityCallbacks.ActivityDataCallback>
        implements ActivityCallbacks.ActivityErrorCallback{

    public GroupListPresenter(ActivityCallbacks.ActivityDataCallback activity) {
        super(activity);
    }

    public void loadMessages() {
        // Uses schedulersTransformer rather than lifecycleTransformer, and the returned
        // subscription is not added to rxManager the way MessageSubmitPresenter does.
        ApiClient.getInstance().friendApi
                .getActivities()
                .compose(RxTransformers.<BaseBean>schedulersTransformer())
                .subscribe(GroupListSuccessAction.create(this),
                        GroupListErrorAction.create(this));
    }

    void handleMessages(BaseBean bean) {
        // The raw List cast leaves element types unchecked here.
        view.onActivities((List) bean.getMessage());
    }

    final void onError(Throwable e) {
        handleError(e);
    }
}
