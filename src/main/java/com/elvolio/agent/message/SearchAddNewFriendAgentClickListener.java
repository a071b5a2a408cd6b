/*
 * Click listener for the agent row's action button. It forwards the view to
 * SearchAddNewFriendActivity.addAgentFriend, which decides whether a friend request is sent.
 */
package com.elvolio.agent.message;

import android.view.View;

final class SearchAddNewFriendAgentClickListener implements View.OnClickListener {

    private final SearchAddNewFriendActivity activity;

    private SearchAddNewFriendAgentClickListener(SearchAddNewFriendActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchAddNewFriendActivity activity) {
        return new SearchAddNewFriendAgentClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.addAgentFriend(v);
    }
}
