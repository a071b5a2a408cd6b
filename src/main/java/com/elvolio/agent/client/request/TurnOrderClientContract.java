/*
 * Pairs a presenter that queries a turn-order client by customer name and mobile number with a
 * view callback receiving the TurnOrderClient.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.TurnOrderClient;

public interface TurnOrderClientContract {

    interface Request extends BasePresenter2 {

        void queryTurnOrderClient(String cusName, String mobile);
    }

    interface Callback extends BaseView {

        void onSuccess(TurnOrderClient turnOrderClient);

    }

}
