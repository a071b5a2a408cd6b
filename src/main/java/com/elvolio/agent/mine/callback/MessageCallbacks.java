package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

/**
 * Only a text selection and onPasswordReset; Marker adds no methods.
 */
public interface MessageCallbacks {
    interface Listener extends BaseView {

        void onPasswordResetError(String text);

        void onPasswordReset();
    }

    interface Marker extends BasePresenter2 {
    }
}
