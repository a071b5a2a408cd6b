/*
 * Pairs a presenter that accepts an order for an expert and group, and can be disposed, with a
 * view given an id and completion.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface ClientIdContract {

    interface Request extends BasePresenter2 {

        void acceptOrder(String orderId, String expertId, String groupId);

        void dispose();
    }

    interface Callback extends BaseView {

        void onSuccess(Long id);

        void onComplete();

    }

}
