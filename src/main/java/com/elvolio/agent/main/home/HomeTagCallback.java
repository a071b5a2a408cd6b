/*
 * Binds a HomeTag to an RxJava Action1 so HomeDetailPresenter.onTabLoaded learns which tab each
 * response belongs to.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.HomeTag;


final class HomeTagCallback implements Action1 {
    private final HomeDetailPresenter presenter;
    /**
     * Fixed at creation; one instance should serve one tab's request, or results land under the
     * wrong tag.
     */
    private final HomeTag tag;

    private HomeTagCallback(HomeDetailPresenter presenter, HomeTag tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    public static Action1 create(HomeDetailPresenter presenter, HomeTag tag) {
        return new HomeTagCallback(presenter, tag);
    }

    @Override
    public void call(Object p1) {
        presenter.onTabLoaded(tag, (BaseBean) p1);
    }
}
