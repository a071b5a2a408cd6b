/*
 * Keeps the user-index view current. The constructor subscribes to four events. Score changes and
 * authentication reload at once, a new red package empties the view, and a withdrawal only marks
 * the data stale so the next refreshIfStale reloads. loadUserInfo fetches the index; success
 * clears the stale flag, and failure goes to handleError with the flag left as it was, so a later
 * refreshIfStale retries.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.main.contract.UserDetailContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.rx.RxTransformers;

/**
 * 提现
 */

public class UserDetailPresenter extends BasePresenter<UserDetailContract.View2> implements UserDetailContract.Presenter {

    /**
     * Set only by a withdrawal event and cleared only by a successful load.
     */
    private boolean userInfoStale = false;

    public UserDetailPresenter(UserDetailContract.View2 view) {
        super(view);
        rxManager.subscribe("withdraw_success", WithdrawCallback.create(this));
        rxManager.subscribe("authentication_success", AuthenticationCallback.create(this));
        //监听推送的红包
        rxManager.subscribe("new_red_package", RedPackageCallback.create(this));
        //监听推送的积分变化
        rxManager.subscribe("score_change", ScoreChangeCallback.create(this));
    }

    void onScoreChanged(Object object) {
        loadUserInfo();
    }

    void onAuthenticationSuccess(Object object) {
        loadUserInfo();
    }

    void onNewRedPackage(Object object) {
        // The payload is ignored; the view is emptied and nothing is reloaded.
        view.showEmpty();
    }

    void onWithdrawSuccess(Object object) {
        // Nothing is fetched here; the reload waits until refreshIfStale is called.
        userInfoStale = true;
    }

    @Override
    public void loadUserInfo() {
        ApiClient.getInstance().userApi.getUserIndex(App.getInstance().getCurrentUser().getAgent_id())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(WithdrawDataCallback.create(this),
                        WithdrawErrorCallback.create(this));
    }

    void onUserInfoLoaded(BaseBean userIndex) {
        view.showUserIndex((UserIndex) userIndex.getMessage());
        // The flag is cleared only after the view has the data, so a failed load keeps it set.
        userInfoStale = false;
    }

    void onUserInfoError(Throwable e) {
        handleError(e);
    }

    @Override
    public void refreshIfStale() {
        // When the flag is false, the call does nothing and sends no request.
        if (userInfoStale) {
            loadUserInfo();
        }
    }
}
