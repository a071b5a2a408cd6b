/*
 * Stateless singleton RxJava action that hands each emitted BaseBean to MainActivity's static
 * logBindAlias. Every caller of getInstance shares the one instance.
 */
package com.elvolio.agent.main;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class BeanConsumer implements Action1<BaseBean> {

    private static final BeanConsumer INSTANCE = new BeanConsumer();

    private BeanConsumer() {
    }

    public static Action1<BaseBean> getInstance() {
        return INSTANCE;
    }


    @Override
    public void call(BaseBean bean) {
        MainActivity.logBindAlias(bean);
    }
}
