/*
 * Fetches inspection orders for the current agent by position and page and shows them, or on error
 * calls showTotal and the base error handler. The constructor subscribes to the
 * refresh_inspection_order event, which reloads page 1 for positions 0 and 1.
 */
package com.elvolio.agent.business.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.business.order.InspectionOrderContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class InspectionOrderPresenter extends BasePresenter<InspectionOrderContract.InspectionOrderView>
    implements InspectionOrderContract.InspectionOrderPresenter {

  public InspectionOrderPresenter(InspectionOrderContract.InspectionOrderView view) {
    super(view);
    rxManager.subscribe("refresh_inspection_order", this::onRefreshEvent);
  }

  private void onRefreshEvent(Object o) {
    // These start two independent requests whose results may arrive in either order; each result
    // carries its own position back to the view.
    loadOrders(0, 1);
    loadOrders(1, 1);
  }

  @Override
  public void loadOrders(int position, int page) {
    rxManager.add(ApiClient.getInstance()
        .userApi.getInspectOrders(App.getInstance().getAgentId(), position, page)
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(result -> showOrders(position, page, result),
            throwable -> showLoadError(position, page, throwable)));
  }

  private void showOrders(int position, int page, BaseBean listBaseBean) {
    view.showOrders((List) listBaseBean.getMessage(), position, page);
  }

  private void showLoadError(int position, int page, Throwable throwable) {
    view.showTotal(position, page);
    handleError(throwable);
  }
}
