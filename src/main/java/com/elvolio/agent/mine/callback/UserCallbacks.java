package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

/**
 * Any Listener implementation must supply all twelve methods, including both two-string pair
 * variants.
 */
public interface UserCallbacks {
    interface Listener extends BaseView {

        void onUserUpdated(User user);

        void onPairError(String text1, String text2);

        void onFieldError(String text);

        void onFieldUpdated(String text);

        void onFieldChecked(String text);

        void onFieldFocused(String text);

        void onFieldSubmitted(String text);

        void onFieldReset(String text);

        void onFieldCleared(String text);

        void onSwitchChanged(boolean value);

        void onTextSaved(String text);

        void onPairSaved(String text1, String text2);
    }

    interface Marker extends BasePresenter2 {
    }
}
