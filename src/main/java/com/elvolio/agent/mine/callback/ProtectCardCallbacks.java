/*
 * The view hears of loaded protect cards, of an error and of completion, the last two without
 * data; the presenter marker is empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ProtectCardBase;

import java.util.List;

public interface ProtectCardCallbacks {
    interface Listener extends BaseView {

        void onProtectCardsLoaded(List<ProtectCardBase> cards);

        void onError();

        void onComplete();
    }

    interface Marker extends BasePresenter2 {
    }
}
