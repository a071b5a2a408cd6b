/*
 * Fetches pages of live sessions, tags each item with its category, and pushes the items to the
 * view as a replacement or an append. The first page replaces the list and resets the first-item
 * flags. Later pages append, and the flags carry across calls so that each section marker is set
 * once. A "refresh_live_list" event, subscribed at construction, reloads page one.
 */
package com.elvolio.agent.live.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.live.contract.LiveContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.pojo.LiveHall;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class LiveListPresenter extends BasePresenter<LiveContract.View2> implements LiveContract.Presenter {

    /**
     * Whether the first row has been flagged yet; it is reset on each first-page response.
     */
    private boolean futureFirstSet;
    /**
     * Whether a first past row has been flagged; once it is set, later pages are appended
     * unmarked.
     */
    private boolean pastFirstSet;

    public LiveListPresenter(LiveContract.View2 view) {
        super(view);
        rxManager.subscribe("refresh_live_list", RefreshAction.create(this));
    }

    void onReloadEvent(Object ignored) {
        loadPage(1);
    }

    public void loadPage(int page) {
        // Pages hold 10 items, and the page number goes into the success callback so that the
        // response is routed correctly.
        ApiClient.getInstance().liveApi.fetchLiveHall(page, 10)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(LiveHallAction.create(this, page),
                        ErrorAction.create(this));
    }

    void handleResponse(int page, BaseBean response) {
        List<Live> list = new ArrayList<>();
        // The order is ongoing, then upcoming, then past, and markFirstItems relies on it to find
        // where each section starts.
        appendTyped(list, ((LiveHall) response.getMessage()).getProgress(), "processing");
        appendTyped(list, ((LiveHall) response.getMessage()).getFuture(), "future");
        appendTyped(list, ((LiveHall) response.getMessage()).getPast(), "past");
        if (page == 1) {
            futureFirstSet = false;
            pastFirstSet = false;
            view.showRefresh(markFirstItems(list));
        } else {
            // Appended pages are scanned only until a first past row exists; for example, page 1
            // holds only upcoming sessions and page 2 brings the first past one.
            view.appendList(!pastFirstSet ? markFirstItems(list) : list);
        }
    }

    protected final void handleError(Throwable e) {
        handleError(e, e.getMessage());
    }

    private void appendTyped(List<Live> dst, List<Live> src, String type) {
        // A missing category adds nothing.
        if (src == null) {
            return;
        }
        for (Live live : src) {
            live.setType(type);
        }
        dst.addAll(src);
    }

    // Flags the first item of the list and the first past item
    private List<Live> markFirstItems(List<Live> list) {
        for (int i = 0; i < list.size(); i++) {
            // Index 0 is treated specially only while no first row is flagged; on an appended page
            // futureFirstSet is already true, so index 0 falls through to the past check.
            if (i == 0 && !futureFirstSet) {
                String type = list.get(0).getType();
                if ("processing".equals(type) || "future".equals(type)) {
                    futureFirstSet = true;
                    list.get(0).setFutureFirst(true);
                } else {
                    futureFirstSet = true;
                    pastFirstSet = true;
                    list.get(0).setPastFirst(true);
                }
            } else if (!pastFirstSet && "past".equals(list.get(i).getType())) {
                pastFirstSet = true;
                list.get(i).setPastFirst(true);
            }
        }
        return list;
    }
}
