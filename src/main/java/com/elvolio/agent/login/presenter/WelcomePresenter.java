/*
 * Backs the welcome screen with three independent requests: a fast login by token, a version check
 * for "android" and a fetch of "agent_after_welcome" ads. Each request routes its payload to the
 * matching view method. These compose schedulersTransformer rather than
 * lifecycleTransformer(view). A "finish_splash" subscription set up in the constructor hides the
 * view's loading state.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.login.contract.WelcomeContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.pojo.Version;
import com.elvolio.agent.pojo.WelcomeAds;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View2> implements WelcomeContract.Presenter {

    public WelcomePresenter(WelcomeContract.View2 view) {
        super(view);
        // The value delivered for this key is ignored, and only its arrival matters.
        rxManager.subscribe("finish_splash", o -> onSplashFinished(o));
    }

    private void onSplashFinished(Object o) {
        view.hideLoading();
    }

    public void fastLogin(String token) {
        ApiClient.getInstance().authApi.loginByUsername("fast_login", token)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(o -> onFastLoginSuccess((BaseBean<User>) o), o -> onFastLoginError((Throwable) o));
    }

    private void onFastLoginSuccess(BaseBean<User> userBaseBean) {
        view.showUser(userBaseBean.getMessage());
    }

    /**
     * A failed fast login is not reported as an error, and the view just shows its empty state.
     */
    void onFastLoginError(Throwable throwable) {
        view.showEmpty();
    }

    public void checkVersion(String version) {

        ApiClient.getInstance().commonApi.checkLatestVersion("android", version)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(o -> onVersionLoaded((BaseBean<Version>) o), o -> onVersionError((Throwable) o));
    }

    private void onVersionLoaded(BaseBean<Version> versionBaseBean) {
        view.showVersion(versionBaseBean.getMessage());
    }

    /**
     * Reports the error first, then has the view open the next screen.
     */
    private void onVersionError(Throwable throwable) {
        handleError(throwable);
        // Opening the next screen after reporting means a failed version check does not hold the
        // user on this screen.
        view.openNextScreen();
    }

    public void loadWelcomeAds() {
        String remark = "agent_after_welcome";
        ApiClient.getInstance().agentApi.fetchWelcomeAds(remark)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(o -> onWelcomeAdsLoaded((BaseBean<List<WelcomeAds>>) o), o -> onWelcomeAdsError((Throwable) o));
    }

    private void onWelcomeAdsLoaded(BaseBean<List<WelcomeAds>> listBaseBean) {
        view.showWelcomeAds(listBaseBean.getMessage());
    }

    private void onWelcomeAdsError(Throwable throwable) {
        // This path passes the throwable's message to handleError as well as the throwable itself.
        handleError(throwable, throwable.getMessage());
    }
}
