/*
 * The view receives the loaded user index, the result string of a withdrawal and a chosen bank
 * card; the presenter marker declares nothing.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.pojo.UserIndex;

public interface UserIndexCallbacks {
    interface Listener extends BaseView {

        void onUserIndexLoaded(UserIndex userIndex);

        void onWithdrawSubmitted(String query);

        void onCardSelected(BankCard bankCard);
    }

    interface Marker extends BasePresenter2 {
    }
}
