/*
 * View and presenter pair for client management. The presenter searches clients by a sort key and
 * loads the user index, management info and marketing feedback. The view shows a client index with
 * a tips-icon flag, management info, feedback statistics, a user index or an empty state.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.MarketingFeedbackStatistic;
import com.elvolio.agent.pojo.UserIndex;

public interface ClientManageContract {

    interface View2 extends BaseView {
        void showEmpty();

        void showClientIndex(ClientIndex index, boolean isShowTipsIcon);

        void showClientManageInfo(ClientManageInfo info);

        void showFeedbackStatistic(MarketingFeedbackStatistic statistic);

        void showUserIndex(UserIndex index);
    }

    interface Presenter extends BasePresenter2 {
        void searchClients(String sort);

        void loadUserIndex();

        void loadClientManageInfo();

        void loadMarketingFeedback();
    }
}
