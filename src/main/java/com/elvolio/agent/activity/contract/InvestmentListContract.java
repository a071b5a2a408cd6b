/*
 * Declares the view and presenter for the investment activity list. The view replaces its list
 * with the first page via showActivities and adds later pages via appendActivities.
 */
package com.elvolio.agent.activity.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Activity;

import java.util.List;

public interface InvestmentListContract {
    interface InvestmentListView extends BaseView {

        void showActivities(List<Activity> activities);

        void appendActivities(List<Activity> activities);
    }

    interface InvestmentListPresenter extends BasePresenter2 {

    }
}
