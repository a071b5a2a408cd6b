/*
 * Success callback for setIndustryIds holding both strings given to that call. Only the first was
 * sent to the server; the second travels only through here, and onIndustrySaved gives both to the
 * view.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class IndustryUpdateAction implements Action1 {
    private final UserInfoPresenter presenter;
    private final String first;
    private final String second;

    private IndustryUpdateAction(UserInfoPresenter presenter, String first, String second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    public static Action1 create(UserInfoPresenter presenter, String first, String second) {
        return new IndustryUpdateAction(presenter, first, second);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onIndustrySaved(first, second, (BaseBean) baseBean);
    }
}
