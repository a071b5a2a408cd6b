/*
 * Loads sent lucky bags for one brand of the current agent, ten per page. The server returns
 * date-grouped records, which are flattened into one list of bags, each stamped with its group's
 * send date. Page 1 replaces the listener's list and later pages extend it. On failure the
 * listener's onLoadError runs, then handleError.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.SentLuckyBagCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.pojo.LuckyBagAndOthers;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class SentLuckyBagPresenter extends BasePresenter<SentLuckyBagCallbacks.Listener> implements SentLuckyBagCallbacks.Marker {

    public SentLuckyBagPresenter(SentLuckyBagCallbacks.Listener listener) {
        super(listener);
    }

    /**
     * The page size is fixed at 10. Pages count from 1, because only page 1 is treated as a fresh
     * load.
     */
    public void loadLuckyBags(String brandId, int page) {
        ApiClient.getInstance().userApi
                .getCustomerRedDatas(App.getInstance().getAgentId(), brandId, page, 10)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(datas -> onLuckyBagsLoaded(page, datas), e -> onLuckyBagsError(e));
    }

    private void onLuckyBagsLoaded(int page, BaseBean datas) {
        // Page 1 goes to onSentBagsLoaded. Any other page, for example 2, goes to
        // onSentBagsAppended.
        if (page == 1) {
            view.onSentBagsLoaded(flattenLuckyBags((List<LuckyBagAndOthers>) datas.getMessage()));
        } else {
            view.onSentBagsAppended(flattenLuckyBags((List<LuckyBagAndOthers>) datas.getMessage()));
        }
    }

    final void onLuckyBagsError(Throwable e) {
        view.onLoadError();
        handleError(e, e.getMessage());
    }

    // Convert luckyBagsAndOthers to a flat list of lucky bags
    private List<LuckyBag> flattenLuckyBags(List<LuckyBagAndOthers> luckyBagsAndOthers) {
        List<LuckyBag> bags = new ArrayList<>();
        // The message list must be non-null, or this loop throws NullPointerException.
        for (LuckyBagAndOthers others: luckyBagsAndOthers) {
            List<LuckyBag> luckyBags = others.getLuckyBags();
            String sendDate = others.getSendDate();
            // Groups with a null or empty bag list are skipped, and their send date is dropped.
            // For example, groups holding 2, 0 and 3 bags yield 5 bags.
            if (luckyBags == null || luckyBags.size() <= 0) continue;
            // Each bag is given its group's date before being added, because the flat list no
            // longer keeps the grouping. This changes the bag objects received from the server.
            for (LuckyBag bag: luckyBags) bag.setSendDate(sendDate);
            bags.addAll(luckyBags);
        }
        return bags;
    }

}
