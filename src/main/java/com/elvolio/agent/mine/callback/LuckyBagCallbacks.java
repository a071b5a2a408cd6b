package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

/**
 * Loading and deleting each have whole-list and paged variants; the paged ones also take curPage.
 */
public interface LuckyBagCallbacks {
    interface Listener extends BaseView {
        void onBagsLoaded(List<LuckyBag> list);

        void onBagsPageLoaded(List<LuckyBag> list, int curPage);

        /**
         * Single-bag events name the bag by list position, not by object.
         */
        void onBagSent(int position);

        void onBagSelected(int position);

        void onBagsDeleted(List<LuckyBag> list);

        void onBagsPageDeleted(List<LuckyBag> list, int curPage);

        void onBagDeleted(int position);

        void onBagRevoked(int position);

        void extractLuckyBag();
    }

    interface Marker extends BasePresenter2 {
    }

}
