package com.elvolio.agent.exhibition.presenter;

import c.c.b_2;

import com.elvolio.agent.pojo.BaseBean;

final class FoldersLoadedConsumer implements b_2 {

    private final ExhibitionPresenter presenter;

    private FoldersLoadedConsumer(ExhibitionPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(ExhibitionPresenter presenter) {
        return new FoldersLoadedConsumer(presenter);
    }

    @Override
    public void call(Object folderBaseBean) {
        // Raw cast; the payload type is only checked when onFoldersLoaded reads the message.
        presenter.onFoldersLoaded((BaseBean) folderBaseBean);
    }

}
