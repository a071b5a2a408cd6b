/*
 * Backs contract selection. loadContracts queries the friend API with the agent id, keyword and
 * page, then hands the String message to the view. Two event subscriptions made in the constructor
 * pass a selected Contract, and the fields of an added contract, on to the view.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ContractCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contract;
import com.elvolio.agent.util.rx.RxTransformers;

public class SelectContractPresenter extends BasePresenter<ContractCallbacks.Listener>
    implements ContractCallbacks.Marker {

  /**
   * 选择合同
   */
  void onContractSelected(Object o) {
    // The payload must be a Contract; any other type throws ClassCastException here.
    view.onContractSelected((Contract) o);
  }

  public SelectContractPresenter(ContractCallbacks.Listener view) {
    super(view);
    //选择合同
    rxManager.subscribe("select_contract", SelectContractAction.create(this));
    //添加合同成功返回数据
    rxManager.subscribe("add_contract_success", AddContractAction.create(this));
  }


  /**
   * 提示错误
   */
  void showError(Throwable e) {
    handleError(e);
  }

  /**
   * 加载合同
   */
  public void loadContracts(String keyword, String page) {
    ApiClient.getInstance().friendApi.sendContract(App.getInstance().getAgentId(), keyword, page)
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(ContractsLoadedAction.create(this), ContractLoadErrorAction.create(this));
  }

  /**
   * 合同加载成功
   */
  void onContractsLoaded(BaseBean bean) {
    view.onContractNoClick((String) bean.getMessage());
  }

  /**
   * 添加合同
   */
  void onContractAdded(Object o) {
    // The payload must be a String[] with at least three elements. Elements a, b and c become
    // "a&b&c", and any further elements are dropped; a shorter array throws
    // ArrayIndexOutOfBoundsException.
    String[] a = (String[]) o;
    view.onContractCopy(a[0] + "&" + a[1] + "&" + a[2]);
  }
}
