package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

/**
 * Loading has whole-list and paged variants, the paged ones also taking the bags' type; an
 * extraction ends in the extracted bags or in nothing extracted.
 */
public interface LuckyBagCallbacks {
    interface Listener extends BaseView {
        void onBagsLoaded(List<LuckyBag> list);

        void onBagsPageLoaded(List<LuckyBag> list, int type);

        void onLoadError(int type);

        void onExtractCountLoaded(int count);

        void onBagsExtracted(List<LuckyBag> list);

        void onBagsPageAppended(List<LuckyBag> list, int type);

        void onNothingExtracted(int confirmId);

        void onListRefreshed(int type);

        void extractLuckyBag();
    }

    interface Marker extends BasePresenter2 {
    }

}
