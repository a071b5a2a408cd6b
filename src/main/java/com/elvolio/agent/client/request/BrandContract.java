/*
 * Pairs a presenter that runs queryClients with a remark string and a view callback that receives
 * the resulting Brand list.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Brand;

import java.util.List;

public interface BrandContract {

    interface Request extends BasePresenter2 {

        void queryClients(String remark);
    }

    interface Callback extends BaseView {

        void onListLoaded(List<Brand> brands);
    }


}
