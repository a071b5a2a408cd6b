/*
 * Lists the agent's orders filtered by npay and shows the not-yet-written-off ones, and writes off
 * a single order by id, showing the server's reply message. A failed list load shows the empty
 * state before the base error handler runs; a failed write-off passes a fixed failure text to that
 * handler.
 */
package com.elvolio.agent.business.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.business.order.ContractOrderStatusContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.WriteOffOrder;
import com.elvolio.agent.util.rx.RxTransformers;

public class WriteOffPresenter extends BasePresenter<ContractOrderStatusContract.ContractOrderStatusView>
    implements ContractOrderStatusContract.ContractOrderStatusPresenter {
  public WriteOffPresenter(ContractOrderStatusContract.ContractOrderStatusView view) {
    super(view);
  }

  public void loadWriteOffOrders() {
    rxManager.add(ApiClient.getInstance()
        .userApi.getWriteOffOrders(App.getInstance().getAgentId(), "npay")
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(result -> showWriteOffOrders(result),
            throwable -> handleLoadError(throwable)));
  }

  private void showWriteOffOrders(BaseBean<WriteOffOrder> writeOffOrderBaseBean) {
    // Only the noWriteOff part of the nested list reaches the view.
    view.showOrders(writeOffOrderBaseBean.getMessage().getList().getNoWriteOff());
  }

  final void handleLoadError(Throwable throwable) {
    view.showEmpty();
    handleError(throwable);
  }

  /**
   * The list is not reloaded here; only the server's reply message reaches the view.
   */
  public void writeOff(String orderId) {
    rxManager.add(ApiClient.getInstance()
        .userApi.orderWriteOff(App.getInstance().getAgentId(), orderId)
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(result -> showWriteOffResult(result),
            throwable -> showWriteOffError(throwable)));
  }

  private void showWriteOffResult(BaseBean<String> stringBaseBean) {
    view.showMessage(stringBaseBean.getMessage());
  }

  private void showWriteOffError(Throwable throwable) {
    handleError(throwable, "核销失败");
  }
}
