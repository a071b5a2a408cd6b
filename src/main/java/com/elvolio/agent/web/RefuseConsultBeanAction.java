/*
 * RxJava success callback that casts each emitted item to BaseBean and passes it to the owner's
 * onRefuseConsultSuccess; other item types throw ClassCastException.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class RefuseConsultBeanAction implements Action1 {
    private final MyObject owner;

    private RefuseConsultBeanAction(MyObject owner) {
        this.owner = owner;
    }

    public static Action1 create(MyObject owner) {
        return new RefuseConsultBeanAction(owner);
    }

    @Override
    public void call(Object bean) {
        this.owner.onRefuseConsultSuccess((BaseBean) bean);
    }
}
