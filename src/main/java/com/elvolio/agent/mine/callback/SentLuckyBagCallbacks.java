/*
 * Sent bags arrive either as a first load or as an appended batch, and failures come without
 * detail; the presenter marker is empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

public interface SentLuckyBagCallbacks {
    interface Listener extends BaseView {
        void onSentBagsLoaded(List<LuckyBag> bags);

        void onSentBagsAppended(List<LuckyBag> bags);

        void onLoadError();
    }

    interface Marker extends BasePresenter2 {
    }
}
