package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

/**
 * Any Listener implementation must supply all twelve methods: the loaded user, and one for each
 * field the presenter saved.
 */
public interface UserCallbacks {
    interface Listener extends BaseView {

        void onUserUpdated(User user);

        void onIndustrySaved(String text1, String text2);

        void onNicknameSaved(String text);

        void onBirthSaved(String text);

        void onEduSaved(String text);

        void onProfessionSaved(String text);

        void onEarningSaved(String text);

        void onSignatureSaved(String text);

        void onGenderSaved(String text);

        void onPublicRealnameSaved(boolean isPrivate);

        void onAvatarSaved(String text);

        void onZoneSaved(String text1, String text2);
    }

    interface Marker extends BasePresenter2 {
    }
}
