/*
 * Loads one page through userApi.getLeagueOrders for the current agent and hands the returned list
 * to the view's showOrders; on failure the view gets showTotal with the same arguments and the
 * base class handles the error.
 */
package com.elvolio.agent.business.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.business.order.ContractOrderContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class ActivityListPresenter extends BasePresenter<ContractOrderContract.ContractOrderView>
    implements ContractOrderContract.ContractOrderPresenter {
  public ActivityListPresenter(ContractOrderContract.ContractOrderView view) {
    super(view);
  }

  /**
   * The subscription is kept by rxManager and tied to the view's lifecycle; start and offset go
   * back unchanged to the view with either outcome.
   */
  public void loadActivities(int start, int offset) {
    rxManager.add(ApiClient.getInstance()
        .userApi.getLeagueOrders(App.getInstance().getAgentId(), start, offset)
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(result -> showActivities(start, offset, result),
            throwable -> showLoadError(start, offset, throwable)));
  }

  private void showActivities(int start, int offset, BaseBean activityBaseBean) {
    view.showOrders((List) activityBaseBean.getMessage(), start, offset);
  }

  private void showLoadError(int start, int offset, Throwable throwable) {
    view.showTotal(start, offset);
    handleError(throwable);
  }
}
