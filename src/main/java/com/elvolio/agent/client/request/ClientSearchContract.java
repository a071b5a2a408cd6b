/*
 * Pairs a presenter that searches by a type and a keyword with a view callback that receives the
 * ClientSearch result.
 */
package com.elvolio.agent.client.request;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ClientSearch;

public interface ClientSearchContract {

    interface Request extends BasePresenter2 {

        void search(String type, String keyword);
    }

    interface Callback extends BaseView {

        void onSuccess(ClientSearch clientSearch);

    }

}
