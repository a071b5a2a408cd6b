/*
 * The view receives a user, a raw Throwable instead of a message string, or an undecoded OkHttp
 * ResponseBody, and the presenter declares nothing extra.
 */
package com.elvolio.agent.login.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.User;

import okhttp3.ResponseBody;

public interface UploadContract {
    interface Presenter extends BasePresenter2 {
    }

    interface View2 extends BaseView {
        void showUser(User user);

        void showError(Throwable throwable);

        void showResponseBody(ResponseBody responseBody);
    }
}
