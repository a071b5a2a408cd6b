/*
 * Success callback for setSignature that remembers the signature text sent with the request and
 * gives it with the reply to onSignatureSaved, which shows that text.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class SignatureUpdateAction implements Action1 {
    private final UserInfoPresenter presenter;
    private final String value;

    private SignatureUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static Action1 create(UserInfoPresenter presenter, String value) {
        return new SignatureUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onSignatureSaved(value, (BaseBean) baseBean);
    }
}
