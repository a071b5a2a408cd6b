/*
 * Pairs a presenter that loads client management info with a view callback that receives the
 * loaded ClientManageInfo.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ClientManageInfo;

public interface ClientManageContract {

    interface Request extends BasePresenter2 {

        void loadManageInfo();
    }

    interface Callback extends BaseView {

        void onSuccess(ClientManageInfo clientManageInfo);

    }

}
