/*
 * View contract for new friends, covering one friend, a list of friends, a text message and an
 * empty-result state; the error interface only extends BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.NewFriend;

import java.util.List;

public interface NewFriendCallbacks {

    interface NewFriendDataCallback extends BaseView {
        void onNewFriend(NewFriend newFriend);

        void onMessage(String message);

        void onNewFriends(List<NewFriend> newFriends);

        void showNoResult();

    }

    interface NewFriendErrorCallback extends BasePresenter2 {

    }
}
