/*
 * MVP contract for the inspection-order list. The presenter loads a page for a given `position`,
 * and the view receives count and income totals plus one page of orders with `currentPage` and
 * `pageCount`.
 */
package com.elvolio.agent.business.order;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.InspectionOrder;

import java.util.List;

public interface InspectionOrderContract {

    interface InspectionOrderView extends BaseView {

        void showTotal(int totalNum, int totalIncome);

        void showOrders(List<InspectionOrder> orders, int currentPage, int pageCount);
    }

    interface InspectionOrderPresenter extends BasePresenter2 {
        void loadOrders(int position, int page);
    }
}
