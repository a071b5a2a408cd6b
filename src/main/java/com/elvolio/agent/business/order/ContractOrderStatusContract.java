/*
 * MVP contract for contract orders filtered by status. The view shows a message, a whole unpaged
 * list, or an empty state. The presenter declares nothing of its own.
 */
package com.elvolio.agent.business.order;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ContractOrder;

import java.util.List;

public interface ContractOrderStatusContract {

    interface ContractOrderStatusView extends BaseView {
        void showMessage(String message);

        void showOrders(List<ContractOrder> orders);

        void showEmpty();
    }

    interface ContractOrderStatusPresenter extends BasePresenter2 {

    }
}
