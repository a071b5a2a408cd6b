/*
 * MVP contract for the contract-order list. The view receives totals plus one page of orders, with
 * `currentPage` and `pageCount` for paging. The presenter adds nothing beyond `BasePresenter2`.
 */
package com.elvolio.agent.business.order;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ContractOrder;

import java.util.List;

public interface ContractOrderContract {

    interface ContractOrderView extends BaseView {
        void showTotal(int totalNum, int totalAmount);

        void showOrders(List<ContractOrder> orders, int currentPage, int pageCount);
    }

    interface ContractOrderPresenter extends BasePresenter2 {

    }
}
