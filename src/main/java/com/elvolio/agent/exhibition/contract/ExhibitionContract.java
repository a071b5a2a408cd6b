/*
 * Groups the interfaces for the exhibition folder feature: FolderView receives a loaded
 * ExhibitionFolder, and ExhibitionView adds nothing to BasePresenter2.
 */
package com.elvolio.agent.exhibition.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ExhibitionFolder;

public interface ExhibitionContract {

    interface FolderView extends BaseView {
        void showFolder(ExhibitionFolder folder);
    }

    interface ExhibitionView extends BasePresenter2 {

    }
}
