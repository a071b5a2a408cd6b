/*
 * Click listener for the investor row's action button. It passes the view to addUserFriend, which
 * sends a request only when the stored match's relation is "0".
 */
package com.elvolio.agent.message;

import android.view.View;

final class SearchAddNewFriendUserClickListener implements View.OnClickListener {

    private final SearchAddNewFriendActivity activity;

    private SearchAddNewFriendUserClickListener(SearchAddNewFriendActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchAddNewFriendActivity activity) {
        return new SearchAddNewFriendUserClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.addUserFriend(v);
    }
}
