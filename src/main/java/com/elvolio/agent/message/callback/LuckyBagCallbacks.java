/*
 * View contract for lucky bags, with separate callbacks for the bag list, the opened bags, a plain
 * message and a load failure; the error interface only extends BasePresenter2.
 */
package com.elvolio.agent.message.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

public interface LuckyBagCallbacks {
    interface LuckyBagDataCallback extends BaseView {
        void onLuckyBags(List<LuckyBag> luckyBags);

        void onMessage(String message);

        void onOpenedLuckyBags(List<LuckyBag> luckyBags);

        void onLoadError();
        
    }

    interface LuckyBagErrorCallback extends BasePresenter2 {

    }
}
