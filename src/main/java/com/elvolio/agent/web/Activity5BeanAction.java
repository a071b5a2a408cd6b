/*
 * RxJava success callback built around a delete callback: each emitted item is cast to BaseBean
 * and passed to onDeleteSuccess, so an item of another type throws ClassCastException.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class Activity5BeanAction implements Action1 {
    private final BaseWebActivity.DeleteCallback callback;

    private Activity5BeanAction(BaseWebActivity.DeleteCallback callback) {
        this.callback = callback;
    }
    public static Action1 create(BaseWebActivity.DeleteCallback callback) {
        return new Activity5BeanAction(callback);
    }
    @Override
    public void call(Object bean) {
        this.callback.onDeleteSuccess((BaseBean) bean);
    }
}
