/*
 * Searches the current agent's clients by type and keyword and reshapes the response before giving
 * it to the view. The last requested type and keyword are kept in fields: a repeat of the same
 * pair sends nothing, and a failure clears both so the pair can be retried. For the "customer"
 * type, each client's nickname is reset together with the keyword. For any other type, the nested
 * per-brand client lists are flattened into one list.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.client.request.ClientSearchContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.ClientSearch;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchPresenter extends BasePresenter<ClientSearchContract.Callback> implements ClientSearchContract.Request {
    /**
     * Both fields start empty, so a first search with an empty type and an empty keyword is
     * skipped.
     */
    private String searchKeyword = "";
    private String searchType = "";

    public CustomerSearchPresenter(ClientSearchContract.Callback view) {
        super(view);
    }

    @Override
    public void search(String type, String keyword) {
        // Skip the request when type and keyword are unchanged
        if (!searchKeyword.equals(keyword) || !searchType.equals(type)) {
            // The pair is stored before the request is sent, so an identical call made while that
            // request is still running is also skipped.
            this.searchKeyword = keyword;
            this.searchType = type;
            rx.Subscription subscription = ApiClient.getInstance().agentMainApi
                    .searchClients(App.getInstance().getCurrentUser().getAgent_id(), type, keyword)
                    .compose(RxTransformers.lifecycleTransformer(view))
                    .subscribe(CustomerSearchResultAction.create(this, type, keyword), CustomerSearchErrorAction.create(this));
            rxManager.add(subscription);
        }
    }

    final void onSearchResult(String type, String keyword, BaseBean response) {
        if ("customer".equals(type)) {
            if (((ClientSearch) response.getMessage()).getCustomer_list() != null) {
                for (Client client : ((ClientSearch) response.getMessage()).getCustomer_list()) {
                    client.setNickname(client.getNickname(), keyword);
                }
            }
            view.onSuccess((ClientSearch) response.getMessage());
        } else {

            // Example: group A with clients x and y plus group B with a null list give the flat
            // list x, y, both stamped with brand A and the keyword; a null top-level list gives an
            // empty list.
            List<Client> orderClients = ((ClientSearch) response.getMessage()).getCustomer_list();

            List<Client> newOrderClients = new ArrayList<>();

            if (orderClients != null) {
                for (Client client : orderClients) {

                    List<Client> clients = client.getList();
                    String brandName = client.getBrand_name();
                    if (clients != null) {
                        for (Client oClient : clients) {
                            oClient.setBrand_name(brandName, keyword);
                        }
                        newOrderClients.addAll(clients);
                    }
                }

            }
            ((ClientSearch) response.getMessage()).setCustomer_list(newOrderClients);
            view.onSuccess((ClientSearch) response.getMessage());
        }
    }

    final void onSearchFailure(Throwable throwable) {
        this.searchKeyword = "";
        this.searchType = "";
        handleError(throwable);
    }
}
