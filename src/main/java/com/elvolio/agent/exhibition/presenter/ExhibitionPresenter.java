/*
 * Loads the agent's workspace folders and hands them to a FolderView. loadFolders starts the
 * request with the current agent id, ties it to the view's lifecycle, then routes the result
 * through FoldersLoadedConsumer to onFoldersLoaded and any failure through ErrorConsumer to
 * showError.
 */
package com.elvolio.agent.exhibition.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.exhibition.contract.ExhibitionContract;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ExhibitionFolder;
import com.elvolio.agent.util.rx.RxTransformers;

public class ExhibitionPresenter extends BasePresenter<ExhibitionContract.FolderView> implements ExhibitionContract.ExhibitionView {

    public ExhibitionPresenter(ExhibitionContract.FolderView view) {
        super(view);
    }

    public void loadFolders() {

        ApiClient.getInstance().workspaceApi.loadWorkspace(App.getInstance().getAgentId())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(FoldersLoadedConsumer.create(this), ErrorConsumer.create(this));
    }

    void onFoldersLoaded(BaseBean<ExhibitionFolder> data) {

        view.showFolder(data.getMessage());
    }

    final void showError(Throwable throwable) {

        // The throwable's own message, which may be null, is passed as the text for handleError.
        handleError(throwable, throwable.getMessage());
    }
}
