/*
 * View callbacks cover choosing a contract, copying text and a click that reports text; the
 * presenter marker adds nothing to BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Contract;

public interface ContractCallbacks {
    interface Listener extends BaseView {

        void onContractSelected(Contract item);

        void onContractCopy(String text);

        void onContractNoClick(String text);
    }

    interface Marker extends BasePresenter2 {
    }
}
