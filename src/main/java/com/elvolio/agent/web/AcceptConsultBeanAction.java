/*
 * RxJava success callback that keeps three strings given at creation and, when a result arrives,
 * passes them with the result cast to BaseBean to the owner's onAcceptConsultSuccess.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class AcceptConsultBeanAction implements Action1 {
    private final MyObject owner;
    private final String first;
    private final String second;
    private final String third;

    private AcceptConsultBeanAction(MyObject owner, String callbackName, String request, String paramJson) {
        this.owner = owner;
        this.first = callbackName;
        this.second = request;
        this.third = paramJson;
    }

    public static Action1 create(MyObject owner, String callbackName, String request, String paramJson) {
        return new AcceptConsultBeanAction(owner, callbackName, request, paramJson);
    }

    @Override
    public void call(Object bean) {
        // The strings go in the order they were given to create, and an emitted item that is not a
        // BaseBean throws ClassCastException here.
        this.owner.onAcceptConsultSuccess(first, second, third, (BaseBean) bean);
    }
}
