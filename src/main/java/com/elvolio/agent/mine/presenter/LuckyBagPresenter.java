/*
 * Loads and extracts lucky bags for the current agent and sends the results to the view. Two RxBus
 * topics drive it: "refresh_lucky_bag" reloads the list and "lucky_bag_extract" asks the view to
 * extract. loadLuckyBags fetches ten bags per page and routes the result by type and page.
 * extractLuckyBag calls the extract API behind a loading transformer, and a non-empty result posts
 * "refresh_lucky_bag". That post loops back into this presenter's own refresh subscriber and
 * reloads page 1 of type 0.
 */
package com.elvolio.agent.mine.presenter;

import android.view.View;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.LuckyBagCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.pojo.LuckyBagAndOthers;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.Iterator;
import java.util.List;

public class LuckyBagPresenter extends BasePresenter<LuckyBagCallbacks.Listener> implements LuckyBagCallbacks.Marker {
   public LuckyBagPresenter(LuckyBagCallbacks.Listener view) {
      super(view);
      // A refresh event reloads page 1 of type 0 and reports 0 through onListRefreshed.
      this.rxManager.subscribe("refresh_lucky_bag", event -> onLuckyBagRefresh(event));
      // The event payload is ignored; it only forwards to view.extractLuckyBag.
      this.rxManager.subscribe("lucky_bag_extract", event -> onLuckyBagExtracted(event));
   }

   private void onLuckyBagRefresh(Object event) {
      this.loadLuckyBags(1, 0);
      this.view.onListRefreshed(0);
   }

   private void onLuckyBagExtracted(Object event) {
      this.view.extractLuckyBag();
   }

   public void loadLuckyBags(int page, int type) {
      // The subscription's lifetime is tied to the view through lifecycleTransformer, not
      // rxManager.
      ApiClient.getInstance().userApi.getLuckyBagRedLists(App.getInstance().getAgentId(), page, 10, type).compose(RxTransformers.lifecycleTransformer(this.view)).subscribe(bean -> onLuckyBagsLoaded(type, page, (BaseBean)bean), error -> onLuckyBagsError(type, (Throwable)error));
   }

   final void onLuckyBagsLoaded(int type, int page, BaseBean bean) {
      // Type 2 replaces the whole list and also reports the extract count. Other types split by
      // page: page 1 sets the list and later pages append to it. For example, page 3 of type 1
      // goes to onBagsPageAppended with every bag's type set to 1.
      if(type == 2) {
         this.view.onBagsLoaded(((LuckyBagAndOthers)bean.getMessage()).getLuckyBags());
         this.view.onExtractCountLoaded(((LuckyBagAndOthers)bean.getMessage()).getTime());
      } else if(page == 1) {
         this.view.onBagsPageLoaded(this.setBagType(((LuckyBagAndOthers)bean.getMessage()).getLuckyBags(), type), type);
      } else {
         this.view.onBagsPageAppended(this.setBagType(((LuckyBagAndOthers)bean.getMessage()).getLuckyBags(), type), type);
      }

   }

   private void onLuckyBagsError(int type, Throwable error) {
      // The view gets the failed type, not the page.
      this.view.onLoadError(type);
      this.handleError(error, error.getMessage());
   }

   public void extractLuckyBag(View view) {
      ApiClient.getInstance().userApi.getRedExtracts(App.getInstance().getAgentId()).compose(RxTransformers.loadingTransformer(view)).subscribe(bean -> onLuckyBagRefreshed((BaseBean)bean), error -> onRefreshError((Throwable)error));
   }

   private void onLuckyBagRefreshed(BaseBean bean) {
      List bags = ((LuckyBagAndOthers)bean.getMessage()).getLuckyBags();
      int time = ((LuckyBagAndOthers)bean.getMessage()).getTime();
      this.view.onExtractCountLoaded(time);
      // The time is always reported. A null or empty list then reports it again through
      // onNothingExtracted instead of updating the list.
      if(bags != null && bags.size() != 0) {
         this.view.onBagsExtracted(bags);
         this.view.onBagsLoaded(bags);
         // This post reaches this presenter's own subscriber, which reloads page 1 of type 0 and
         // calls onListRefreshed(0).
         RxBus.getInstance().post("refresh_lucky_bag", "");
      } else {
         this.view.onNothingExtracted(time);
      }

   }

   private void onRefreshError(Throwable error) {
      // Extract failures only reach handleError; the view gets no callback here.
      this.handleError(error, error.getMessage());
   }

   /**
    * Sets the requested type on each bag in place and returns the same list. A null list throws
    * NullPointerException at iterator().
    */
   private List setBagType(List bags, int type) {
      Iterator iterator = bags.iterator();

      while(iterator.hasNext()) {
         LuckyBag bag = (LuckyBag)iterator.next();
         bag.setType(type);
      }

      return bags;
   }
}
