/*
 * Loads the current agent's experience list page by page, ten items per request, and hands each
 * result to the view. loadExperience applies the scheduler transformer and keeps the subscription
 * in rxManager. Success passes the message, cast to Experience, together with its page number.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.ExperienceCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Experience;
import com.elvolio.agent.util.rx.RxTransformers;

public class ExperiencePresenter extends BasePresenter<ExperienceCallbacks.Listener> implements ExperienceCallbacks.Marker {
   public ExperiencePresenter(ExperienceCallbacks.Listener view) {
      super(view);
   }

   public void loadExperience(int page) {
      this.rxManager.add(ApiClient.getInstance().userApi.getExperienceList(App.getInstance().getAgentId(), page, 10).compose(RxTransformers.schedulersTransformer()).subscribe(bean -> showExperience(page, (BaseBean)bean), error -> onExperienceError(page, (Throwable)error)));
   }

   private void showExperience(int page, BaseBean bean) {
      this.view.onExperienceLoaded((Experience)bean.getMessage(), page);
   }

   /**
    * The view is told which page failed first, and then the shared handleError runs.
    */
   private void onExperienceError(int page, Throwable error) {
      this.view.onLoadError(page);
      this.handleError(error);
   }
}
