package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ProtectCard;

import java.util.List;

/**
 * Pairs a request presenter with the view callbacks that receive the protect cards or the
 * purchase message.
 */
public interface ProtectCardContract {

    interface Request extends BasePresenter2 {

        void loadProtectCards();

        void buyProtectCard(String keyword);
    }

    interface Callback extends BaseView {

        void onBought(String msg);

        void onSuccess(List<ProtectCard> list);
    }

}
