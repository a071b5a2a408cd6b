/*
 * View and presenter pair for a client list. The presenter loads task lists, either all at once or
 * by agent, category and page. The view receives clients with a count, a separate count, brand
 * popup items and a refresh call.
 */
package com.elvolio.agent.main.contract;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Client;

import java.util.List;

public interface ClientListContract {

    interface View2 extends BaseView {

        void showCount(int count);

        void showClients(List<Client> list, int count);

        void showBrandItems(List<?> list, PopupBrandAdapter.PopupType type);

        void onRefresh();
    }

    interface Presenter extends BasePresenter2 {
        void loadTaskList();

        void loadTaskPage(String agentId, String categoryId, int page);
    }
}
