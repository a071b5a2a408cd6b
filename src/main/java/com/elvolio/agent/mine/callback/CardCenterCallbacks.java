/*
 * One view callback delivers the loaded card center; the presenter marker adds nothing to
 * BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.CardCenter;

public interface CardCenterCallbacks {
    interface Listener extends BaseView {

        void onCardCenterLoaded(CardCenter cardCenter);

    }

    interface Marker extends BasePresenter2 {
    }
}
