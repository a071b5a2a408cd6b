/*
 * Adapts the customer search's success callback, carrying the type and keyword fixed when the
 * request was made. These are passed on instead of the presenter's fields, so each response is
 * shaped with its own query even after a later search changes those fields.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class CustomerSearchResultAction implements rx.functions.Action1 {
    private final CustomerSearchPresenter presenter;
    private final String type;
    private final String keyword;

    private CustomerSearchResultAction(CustomerSearchPresenter presenter, String type, String keyword) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
    }

    public static rx.functions.Action1 create(CustomerSearchPresenter presenter, String type, String keyword) {
        return new CustomerSearchResultAction(presenter, type, keyword);
    }

    @Override
    public void call(Object obj) {
        presenter.onSearchResult(type, keyword, (BaseBean) obj);
    }
}
