/*
 * Loads report the page's red packages with the current page and page total, while errors report a
 * status and a position; the presenter marker is empty.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.RedPackage;

import java.util.List;

public interface RedPackageCallbacks {
    interface Listener extends BaseView {

        void onLoadError(int status, int position);

        void onRedPackagesLoaded(List<RedPackage> list, int curPage, int pageTotal);
    }

    interface Marker extends BasePresenter2 {
    }
}
