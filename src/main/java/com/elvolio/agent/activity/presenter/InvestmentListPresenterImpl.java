/*
 * Loads the activity list in pages of ten, marking the first upcoming row and the first past row
 * so the view holders show their section headers. A "refresh_activity_list" event through
 * rxManager reloads page 1. Two flags persist across pages: page 1 resets them, and later pages
 * are scanned only until a past header has been placed. Failures go to the base handleError with
 * the throwable's message.
 */
package com.elvolio.agent.activity.presenter;

import com.elvolio.agent.activity.contract.InvestmentListContract.InvestmentListPresenter;
import com.elvolio.agent.activity.contract.InvestmentListContract.InvestmentListView;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class InvestmentListPresenterImpl extends BasePresenter<InvestmentListView> implements InvestmentListPresenter {

    /**
     * Set once the list's first row has been flagged, so that index 0 of a later page is not
     * treated as the start of the list.
     */
    private boolean firstItemMarked;
    /**
     * Set once a past header has been placed; after that, appended pages skip marking entirely.
     */
    private boolean pastItemMarked;

    public InvestmentListPresenterImpl(InvestmentListView view) {
        super(view);
        rxManager.subscribe("refresh_activity_list", this::onRefreshEvent);
    }

    private void onRefreshEvent(Object o) {
        loadActivities(1);
    }

    @SuppressWarnings("unchecked")
    public void loadActivities(int page) {
        // This uses the schedulers transformer rather than the view-lifecycle transformer used in
        // SignUpPresenterImpl.
        ApiClient.getInstance().activityApi.listActivities(page, 10)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(result -> handleActivitiesLoaded(page, (BaseBean<List<Activity>>) result)
                        , error -> onLoadFailed((Throwable) error));
    }

    private void handleActivitiesLoaded(int page, BaseBean<List<Activity>> result) {
        // Page 1 replaces the whole list, so both flags must reset before marking, or a refresh
        // would lose its headers.
        if (page == 1) {
            firstItemMarked = false;
            pastItemMarked = false;
            view.showActivities(markFirstItems(result.getMessage()));
        } else {
            if (!pastItemMarked) {
                view.appendActivities(markFirstItems(result.getMessage()));
            } else {
                view.appendActivities(result.getMessage());
            }
        }
    }

    final void onLoadFailed(Throwable throwable) {
        handleError(throwable, throwable.getMessage());
    }

    // Flags the first entry of the list and the first past entry so their section headers are shown.
    private List<Activity> markFirstItems(List<Activity> activities) {
        // The list is flagged in place and the same list is returned; an empty list flags nothing.
        // Example: page types future, processing, past, past flag index 0 as future-first and
        // index 2 as past-first. If the page starts with past, index 0 becomes past-first and both
        // flags are set.
        for (int i = 0; i < activities.size(); i++) {
            if (i == 0 && !firstItemMarked) {
                String first = activities.get(0).getType();
                if ("processing".equals(first) || "future".equals(first)) {
                    firstItemMarked = true;
                    activities.get(0).setFutureFirst(true);
                } else {
                    firstItemMarked = true;
                    pastItemMarked = true;
                    activities.get(0).setPastFirst(true);
                }
            } else {
                if (!pastItemMarked && "past".equals(activities.get(i).getType())) {
                    pastItemMarked = true;
                    activities.get(i).setPastFirst(true);
                }
            }
        }
        return activities;
    }
}
