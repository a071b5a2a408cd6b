package com.elvolio.agent.common;

import android.util.Log;

import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.Subscriptions;

/**
 * Base of the presenters: holds the view, the subscriptions that live as long as it (requests
 * added with add, RxBus events taken with subscribe) and the error handler.
 */
public abstract class BasePresenter<V extends BaseView> implements BasePresenter2 {
    protected V view;
    protected Subscriptions rxManager = new Subscriptions();

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * Ends every subscription held here; a late reply of a request not held here still finds the
     * view.
     */
    @Override
    public void detachView() {
        rxManager.unsubscribeAll();
    }

    /**
     * A refusal of the server shows the server's message; any other failure shows the given text.
     */
    protected void handleError(Throwable throwable, String message) {
        Log.e(getClass().getSimpleName(), "request failed", throwable);
        ToastUtil.showToast(App.getInstance(), throwable instanceof ApiException ? throwable.getMessage() : message);
    }

    protected void handleError(Throwable throwable) {
        handleError(throwable, App.getInstance().getString(R.string.network_unavailable));
    }
}
