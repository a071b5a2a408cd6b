/*
 * The view gets one callback with the loaded contract numbers; the presenter marker only extends
 * BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ContractNum;

public interface ContractNumCallbacks {
    interface Listener extends BaseView {

        void onContractNumLoaded(ContractNum contractNum);
    }

    interface Marker extends BasePresenter2 {
    }
}
