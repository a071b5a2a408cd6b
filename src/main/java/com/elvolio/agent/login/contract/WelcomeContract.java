/*
 * Welcome screen: the view shows the user, version info and a list of welcome ads, and handles
 * navigation, loading and the empty state.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.pojo.Version;
import com.elvolio.agent.pojo.WelcomeAds;

import java.util.List;

public interface WelcomeContract {

    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {

        void showUser(User user);
        void showVersion(Version version);
        void showWelcomeAds(List<WelcomeAds> welcomeAdss);

        /**
         * WelcomePresenter calls this after a failed version check.
         */
        void openNextScreen();

        void hideLoading();

        void showEmpty();
    }
}
