/*
 * Loads the agent's insurance cards for two tabs and flattens them into one list of
 * ProtectCardBase rows for the view. Tab 0 makes one "unused" request. Any other tab makes a
 * "used" request, and its success handler then starts an "expired" request, carrying the built
 * used rows so both sections reach the view in one onProtectCardsLoaded call. buildCardList turns
 * each response into total, user and card rows. The constructor also subscribes to
 * "refresh_protect_card_list", which tells the view that loading is complete.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ProtectCardCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.MyProductCardListInfo;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.pojo.ProtectCardBase;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险数据获取实现
 */
public class ProtectCardPresenter extends BasePresenter<ProtectCardCallbacks.Listener>
    implements ProtectCardCallbacks.Marker {

  /**
   * 刷新保险列表
   */
  void onProtectCardRefreshed(Object o) {
    view.onComplete();
  }

  public ProtectCardPresenter(ProtectCardCallbacks.Listener view) {
    super(view);
    //刷新保险列表
    rxManager.subscribe("refresh_protect_card_list", ProtectCardRefreshAction.create(this));
  }

  /**
   * 加载保单
   *
   * @param tab 标签 ：0 有效保单；1 失效保单
   */
  public void loadProtectCards(String keyword, int tab) {
    // Any tab other than 0, including negative values, takes the used-and-expired path.
    if (tab == 0) {
      //未启用的保险
      ApiClient.getInstance().userApi.getProtectCardList(App.getInstance().getAgentId(), "unused")
          .compose(RxTransformers.lifecycleTransformer(view))
          .subscribe(UnusedCardsLoadedAction.create(this), UnusedCardsErrorAction.create(this));
    } else {
      //已使用的保险
      ApiClient.getInstance().userApi.getProtectCardList(App.getInstance().getAgentId(), "used")
          .compose(RxTransformers.lifecycleTransformer(view))
          .subscribe(UsedCardsLoadedAction.create(this), UsedCardsErrorAction.create(this));
    }
  }

  /**
   * 未启用的保险加载成功
   */
  void onUnusedCardsLoaded(BaseBean bean) {
    view.onProtectCardsLoaded(
        buildCardList((MyProductCardListInfo) bean.getMessage(), "unused"));
  }

  void onUnusedCardsError(Throwable e) {
    view.onError();
    handleError(e, e.getMessage());
  }

  /**
   * 已使用的保险加载成功
   */
  void onUsedCardsLoaded(BaseBean bean) {
    // The used rows are not shown yet. They are passed into ExpiredCardsLoadedAction and reach the
    // view only once the expired request succeeds.
    final List<ProtectCardBase> temp =
        buildCardList((MyProductCardListInfo) bean.getMessage(), "used");
    //查询已过期的保险
    ApiClient.getInstance().userApi.getProtectCardList(App.getInstance().getAgentId(), "expired")
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(ExpiredCardsLoadedAction.create(this, temp), BankCardRecognizeErrorAction.create(this));
  }

  /**
   * temp is the ArrayList that buildCardList returned for the used cards, so addAll can extend it.
   * For example, 3 used rows plus 4 expired rows give 7 rows in one call.
   */
  void onExpiredCardsLoaded(List temp, BaseBean bean) {
    temp.addAll(
        buildCardList((MyProductCardListInfo) bean.getMessage(), "expired"));
    view.onProtectCardsLoaded(temp);
  }

  final void onUsedCardsError(Throwable e) {
    view.onError();
    handleError(e, e.getMessage());
  }

  void onExpiredCardsError(Throwable e) {
    view.onError();
    handleError(e, e.getMessage());
  }

  private List<ProtectCardBase> buildCardList(MyProductCardListInfo baseBean, String type) {
    final List<ProtectCardBase> cardList = new ArrayList<>();
    // A null message yields an empty list with no total row.
    if (baseBean == null) return cardList;
    if (!"unused".equals(type)) {
      //已使用或已过期的保险--添加第一行的total视图
      final ProtectCardBase.Total total = new ProtectCardBase.Total();
      // The label and the total are concatenated; for example, a total of 5 in the "used" list
      // becomes "已使用5".
      total.setTotal(("used".equals(type) ? "已使用" : "已过期") + baseBean.getTotal());
      cardList.add(total);
    }
    // A null or empty card list also removes the total row, so the section disappears instead of
    // showing a header with nothing under it.
    if (baseBean.getList() == null || baseBean.getList().size() == 0) {
      cardList.clear();
    } else {
      for (ProtectCardBase.MyProtectCard temp : baseBean.getList()) {
        if (temp.getUser() != null) {
          cardList.add(temp.getUser());
          final List<ProtectCard> item = temp.getList();
          if (item != null && item.size() > 0) {
            //标记每一组的最后一项
            item.get(item.size() - 1).setLast(true);
            cardList.addAll(item);
          }
        } else {
          // Entries without a user are added as rows themselves, typed 1 for the unused list and 3
          // for the used or expired lists.
          temp.setType("unused".equals(type) ? 1 : 3);
          cardList.add(temp);
        }
      }
      //标记最后一项
      if ("expired".equals(type)) {
        // Only the expired list flags its overall final row, which may be a card, a user row or a
        // typed entry.
        if (cardList.size() > 0) cardList.get(cardList.size() - 1).setLast(true);
      }
    }
    return cardList;
  }
}
