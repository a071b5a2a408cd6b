/*
 * RxJava success callback built around an upload callback: each emitted item is cast to BaseBean
 * and passed to onUploadSuccess, so an item of another type throws ClassCastException.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class Activity3BeanAction implements Action1 {
    private final BaseWebActivity.UploadCallback callback;

    private Activity3BeanAction(BaseWebActivity.UploadCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(BaseWebActivity.UploadCallback callback) {
        return new Activity3BeanAction(callback);
    }
    @Override
    public void call(Object bean) {
        this.callback.onUploadSuccess((BaseBean) bean);
    }
}
