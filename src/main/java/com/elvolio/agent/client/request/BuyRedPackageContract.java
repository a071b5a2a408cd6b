/*
 * Pairs a presenter that loads lucky bags and buys a count of one package by id with a view told
 * the list, a single package or the purchase message.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.BuyRedPackage;

import java.util.List;

public interface BuyRedPackageContract {

    interface Request extends BasePresenter2 {

        void loadLuckyBag();

        void buyRedPackage(String pkgId, int number);
    }

    interface Callback extends BaseView {

        void onSuccess(BuyRedPackage redPackage);

        void onBought(String msg);

        void onListLoaded(List<BuyRedPackage> list);
    }

}
