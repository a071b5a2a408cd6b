/*
 * Searches for users to add as friends and sends add requests for the current agent. searchFriend
 * and addFriend each subscribe a success and an error Action1, which call back into the
 * package-private handlers here. A search result picks one of three view calls by its size, and a
 * failed search ends the same way as an empty one. A successful add shows the text given as
 * addFriend's third argument.
 */
package com.elvolio.agent.message.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.message.callback.NewFriendCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.NewFriend;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class FriendSearchPresenter extends BasePresenter<NewFriendCallbacks.NewFriendDataCallback>
        implements NewFriendCallbacks.NewFriendErrorCallback {

    public FriendSearchPresenter(NewFriendCallbacks.NewFriendDataCallback activity) {
        super(activity);
    }

    public void searchFriend(String text) {
        ApiClient.getInstance().friendApi
                .getNewFriends(App.getInstance().getAgentId(), text, "query")
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(FriendSearchSuccessAction.create(this),
                        FriendSearchErrorAction.create(this));
    }

    void handleSearch(BaseBean brands) {
        // The cast is unchecked, so element types are only checked when the view uses an item.
        List<NewFriend> list = (List<NewFriend>) brands.getMessage();
        // Null or empty calls showNoResult, exactly one result calls onNewFriend, and two
        // or more call onNewFriends.
        if (list == null || list.size() == 0)
            view.showNoResult();
        else if (list.size() == 1)
            view.onNewFriend(list.get(0));
        else
            view.onNewFriends(list);
    }

    /**
     * Shows the error first, then calls showNoResult, the same as an empty result.
     */
    final void onSearchError(Throwable e) {
        handleError(e);
        view.showNoResult();
    }

    public void addFriend(String friendName, String first, String third) {
        // third is sent with the request and is also kept by the success action.
        ApiClient.getInstance().friendApi
                .addFriends(App.getInstance().getAgentId(), first, third, friendName, "add_friends")
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(FriendAddSuccessAction.create(this, third),
                        FriendAddErrorAction.create(this));
    }

    void handleAddFriend(String message,BaseBean result) {
        view.onMessage(message);
    }

    final void onAddError(Throwable e) {
        // A fixed Chinese text saying the add failed is passed along with e.
        handleError(e, "添加失败");
    }
}
