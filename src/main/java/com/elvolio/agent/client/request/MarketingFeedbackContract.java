/*
 * Pairs a presenter whose loadClientList takes no arguments with a view callback that receives a
 * list of MarketingFeedback objects.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.MarketingFeedback;

import java.util.List;

public interface MarketingFeedbackContract {

    interface Request extends BasePresenter2 {

        void loadClientList();
    }

    interface Callback extends BaseView {

        void onListLoaded(List<MarketingFeedback> list);

    }

}
