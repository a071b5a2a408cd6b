/*
 * Pairs a presenter that loads turn-order info and submits one TurnOrderInfo with a view that
 * receives the Expert list or the submission message.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Expert;
import com.elvolio.agent.pojo.TurnOrderInfo;

import java.util.List;

public interface ExpertContract {

    interface Request extends BasePresenter2 {

        void loadTurnOrderInfos();

        void submitTurnOrderInfo(TurnOrderInfo turnOrder);
    }

    interface Callback extends BaseView {

        void onSubmitted(String msg);

        void onListLoaded(List<Expert> list);
    }

}
