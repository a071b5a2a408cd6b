/*
 * Publishes a post for the current agent in two variants. publish sends the title, content, image
 * names and user id. publishWithExtra sends the same plus an extra string through a different API
 * method. Both are bound to the view's lifecycle, call refreshComplete on success, and report
 * failure with the same fixed message. Separately, the constructor subscribes to "delete_picture"
 * events so the view learns which picture position was removed.
 */
package com.elvolio.agent.brand.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.brand.contract.BrandAgentContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

public class PublishPresenter extends BasePresenter<BrandAgentContract.BrandAgentView> implements BrandAgentContract.BrandAgentPresenter {

    public PublishPresenter(BrandAgentContract.BrandAgentView view) {
        super(view);
        //删除的第几张图片
        rxManager.subscribe("delete_picture",this::onDeletePicture);
    }

    /**
     * The payload must be an Integer; any other type makes this cast throw ClassCastException.
     */
    private void onDeletePicture(Object o) {
        view.showPosition((Integer) o);
    }

    @Override
    public void publish(String title, String content, String[] imageNames,String userId) {
        ApiClient.getInstance()
                .brandApi.addNewsComment(App.getInstance().getAgentId(),title,content,imageNames,userId)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::onPublished, this::onPublishFailed);
    }

    private void onPublished(BaseBean baseBean) {
        view.refreshComplete();
    }

    final void onPublishFailed(Throwable throwable) {
        handleError(throwable, "发布失败");
    }

    @Override
    public void publishWithExtra(String title, String content, String[] imageNames, String userId, String extra) {
        ApiClient.getInstance()
                .brandApi.addComment(App.getInstance().getAgentId(),title,content,imageNames,userId,extra)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(this::onPublishedExtra, this::onPublishError);
    }

    private void onPublishedExtra(BaseBean baseBean) {
        view.refreshComplete();
    }

    private void onPublishError(Throwable throwable) {
        handleError(throwable, "发布失败");
    }
}
