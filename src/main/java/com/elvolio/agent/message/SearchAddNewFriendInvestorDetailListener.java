/*
 * Click listener for the investor result row that forwards its stored map and the clicked view to
 * openInvestorDetail.
 */
package com.elvolio.agent.message;

import android.view.View;

import java.util.Map;

final class SearchAddNewFriendInvestorDetailListener implements View.OnClickListener {

    private final SearchAddNewFriendActivity activity;

    /**
     * openInvestorDetail writes customer_id and sender_agent_id into this same map on every click,
     * so those keys are replaced rather than added again.
     */
    private final Map map;

    private SearchAddNewFriendInvestorDetailListener(SearchAddNewFriendActivity activity, Map map) {
        this.activity = activity;

        this.map = map;
    }

    public static View.OnClickListener create(SearchAddNewFriendActivity activity, Map map) {
        return new SearchAddNewFriendInvestorDetailListener(activity, map);
    }

    @Override
    public void onClick(View v) {
        activity.openInvestorDetail(map, v);
    }
}
