/*
 * Pairs a presenter that fetches one TurnOrder by order id, type and client id, and updates an
 * order's status with reasons, with a view told the order or the status change.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.TurnOrder;

public interface TurnOrderContract {

    interface Request extends BasePresenter2 {

        void fetchTurnOrder(String orderId, String orderType, String clientId);

        void updateOrderStatus(int orderId, String status, String reason, String otherReason, String remark);
    }

    interface Callback extends BaseView {

        void onSuccess(TurnOrder turnOrder);

        void onStatusChanged(String msg, int status);
    }

}
