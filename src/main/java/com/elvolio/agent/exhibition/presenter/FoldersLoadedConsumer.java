/*
 * RxJava success callback bound to one ExhibitionPresenter; each emitted item is cast to a raw
 * BaseBean and passed to onFoldersLoaded.
 */
package com.elvolio.agent.exhibition.presenter;

import rx.functions.Action1;

import com.elvolio.agent.pojo.BaseBean;

final class FoldersLoadedConsumer implements Action1 {

    private final ExhibitionPresenter presenter;

    private FoldersLoadedConsumer(ExhibitionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ExhibitionPresenter presenter) {
        return new FoldersLoadedConsumer(presenter);
    }

    @Override
    public void call(Object folderBaseBean) {
        // An emitted item that is not a BaseBean throws ClassCastException here.
        presenter.onFoldersLoaded((BaseBean) folderBaseBean);
    }

}
