/*
 * From construction on, listens for "act_live_remind" events on the base presenter's rxManager and
 * forwards each payload to the view as an Integer.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.brand.contract.BrandDetailContract;
import com.elvolio.agent.common.BasePresenter;

//预约直播
public class LiveRemindPresenter extends BasePresenter<BrandDetailContract.BrandDetailView> implements BrandDetailContract.BrandDetailPresenter {

    public LiveRemindPresenter(BrandDetailContract.BrandDetailView view) {
        super(view);
        rxManager.subscribe("act_live_remind", this::onLiveRemind);
    }

    private void onLiveRemind(Object o) {
        view.showBrand((Integer) o);
    }

}
