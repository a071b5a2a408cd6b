/*
 * Declares view callbacks for a loaded bank card list and for a deletion, which reports a string,
 * beside an empty presenter marker.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.BankCard;

import java.util.List;

public interface BankCardListCallbacks {
    interface Listener extends BaseView {
        void onBankCardsLoaded(List<BankCard> bankCardList);

        void onBankCardDeleted(String query);
    }

    interface Marker extends BasePresenter2 {
    }
}
