/*
 * Pairs a presenter that loads turn orders with a view that receives the loaded list and, in a
 * separate call, a completion signal.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.TurnOrder;

import java.util.List;

public interface TurnOrderListContract {

    interface Request extends BasePresenter2 {

        void loadTurnOrders();
    }

    interface Callback extends BaseView {

        void onListLoaded(List<TurnOrder> turnOrders);

        void onComplete();
    }

}
