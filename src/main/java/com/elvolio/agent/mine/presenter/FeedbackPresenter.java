/*
 * Submits a Feedback object through the user API and passes the server's message string to the
 * listener. It also relays "delete_picture" events from rxManager to the listener as picture
 * indexes. Failures go to handleError with the error's own message.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.TextCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Feedback;
import com.elvolio.agent.util.rx.RxTransformers;

public class FeedbackPresenter extends BasePresenter<TextCallbacks.Listener> implements TextCallbacks.Marker {

    public FeedbackPresenter(TextCallbacks.Listener views) {
        super(views);
        // This is registered in the constructor, so it is in place before any submit.
        rxManager.subscribe("delete_picture", event -> onPictureDeleted(event));
    }

    private void onPictureDeleted(Object event) {
        // The payload is unboxed to int, so it must be an Integer. A null payload would throw
        // NullPointerException here.
        int index = (int) event;
        view.onPictureDeleted(index);
    }

    public void submitFeedback(Feedback feedback) {
        ApiClient.getInstance().userApi.submitFeedback(feedback)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(bean -> onFeedbackSubmitted(bean), e -> onFeedbackError(e));
    }

    private void onFeedbackSubmitted(BaseBean baseBean) {
        // On success getMessage() must be a String, and it is forwarded unchanged.
        view.onFeedbackSubmitted((String) baseBean.getMessage());
    }

    final void onFeedbackError(Throwable e) {
        handleError(e, e.getMessage());
    }
}
