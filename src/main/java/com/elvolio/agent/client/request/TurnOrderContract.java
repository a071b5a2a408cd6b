package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.TurnOrder;

public interface TurnOrderContract {

    interface Request extends BasePresenter2 {

    }

    interface Callback extends BaseView {

        void onSuccess(TurnOrder turnOrder);

        /**
         * Reports a status change with a message to show and the status value it carries.
         */
        void onStatusChanged(String msg, int status);
    }

}
