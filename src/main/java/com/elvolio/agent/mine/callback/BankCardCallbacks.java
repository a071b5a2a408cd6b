/*
 * Declares the view callbacks for an added bank card and for a recognized card, beside an empty
 * presenter marker.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.BankCard;

public interface BankCardCallbacks {
    interface Listener extends BaseView {
        void onBankCardAdded();

        void onBankCardRecognized(BankCard bankCard);
    }

    interface Marker extends BasePresenter2 {
    }
}
