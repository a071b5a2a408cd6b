package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ProtectCard;

import java.util.List;

/**
 * Pairs a request presenter with the view callbacks that receive protect card results or a failure
 * message.
 */
public interface ProtectCardContract {

    interface Request extends BasePresenter2 {

        void loadCustomers();

        void searchCustomers(String keyword);
    }

    interface Callback extends BaseView {

        void onFailure(String msg);

        void onSuccess(List<ProtectCard> list);
    }

}
