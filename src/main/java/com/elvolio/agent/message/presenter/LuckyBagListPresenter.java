/*
 * Loads a paged list of lucky bags for the current agent and submits a lucky bag for a message,
 * passing each result to the view callback. Both requests go through ApiClient and are bound to
 * the view's lifecycle by RxTransformers.lifecycleTransformer. Page 1 and later pages reach
 * different view callbacks. Every bag's type is reset to 0 before delivery.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.LuckyBagCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.pojo.LuckyBagAndOthers;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class LuckyBagListPresenter extends BasePresenter<LuckyBagCallbacks.LuckyBagDataCallback> implements LuckyBagCallbacks.LuckyBagErrorCallback {
    public LuckyBagListPresenter(LuckyBagCallbacks.LuckyBagDataCallback view) {
        super(view);
    }

    /**
     * Requests 10 items per page. The page number is carried into the success handler so it can
     * choose the callback.
     */
    public void loadLuckyBags(int page) {
        ApiClient.getInstance()
                .userApi.getLuckyBagRedLists(App.getInstance().getAgentId(), page, 10, 0)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(baseBean -> handleLuckyBags(page, baseBean), this::onLoadingError);
    }

    private void handleLuckyBags(int page, BaseBean<LuckyBagAndOthers> baseBean) {
        // Page 1 goes to onLuckyBags. Any other page, including 0 or a negative number, goes to
        // onOpenedLuckyBags.
        if (page == 1) {
            view.onLuckyBags(resetBagTypes(baseBean.getMessage().getLuckyBags()));
        } else {
            view.onOpenedLuckyBags(resetBagTypes(baseBean.getMessage().getLuckyBags()));
        }
    }

    private List<LuckyBag> resetBagTypes(List<LuckyBag> list) {
        // Changes the bags in place and returns the same list rather than a copy.
        for (LuckyBag luckyBag: list) luckyBag.setType(0);
        return list;
    }

    /**
     * Unlike onRequestError, a load failure also calls onLoadError before the shared
     * error handling.
     */
    final void onLoadingError(Throwable e) {
        view.onLoadError();
        handleError(e, e.getMessage());
    }

    public void submitLuckyBag(String messageId, String name, String money) {
        ApiClient.getInstance().userApi.setSendRedLater(messageId, name, money, App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(baseBean -> onSubmitSuccess(messageId, baseBean), this::onRequestError);
    }

    /**
     * The response body is ignored, and only the submitted message id is reported to the view.
     */
    private void onSubmitSuccess(String messageId, BaseBean<?> baseBean) {
        view.onMessage(messageId);
    }

    final void onRequestError(Throwable e) {
        handleError(e, e.getMessage());
    }
}
