/*
 * RxJava success callback built around an update callback: each emitted item is cast to BaseBean
 * and passed to onUpdateSuccess, so an item of another type throws ClassCastException.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class Activity4BeanAction implements Action1 {
    private final BaseWebActivity.UpdateCallback callback;

    private Activity4BeanAction(BaseWebActivity.UpdateCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(BaseWebActivity.UpdateCallback callback) {
        return new Activity4BeanAction(callback);
    }

    @Override
    public void call(Object bean) {
        this.callback.onUpdateSuccess((BaseBean) bean);
    }
}
