/*
 * RxJava success callback that casts each emitted item to BaseBean and passes it to the owner's
 * onConsultBean; a non-BaseBean item throws ClassCastException.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class ConsultBeanAction implements Action1 {
    private final MyObject owner;

    private ConsultBeanAction(MyObject owner) {
        this.owner = owner;
    }

    public static Action1 create(MyObject owner) {
        return new ConsultBeanAction(owner);
    }

    @Override
    public void call(Object bean) {
        this.owner.onConsultBean((BaseBean) bean);
    }
}
