/*
 * The view receives loaded brands, a chosen brand's full info, or a bare load error; the presenter
 * marker adds nothing to BasePresenter2.
 */
package com.elvolio.agent.mine.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;

import java.util.List;

public interface ResponsibleBrandCallbacks {
    interface Listener extends BaseView {

        void onBrandsLoaded(List<ResponsibleBrandInfo.Brand> brands);

        void onBrandSelected(ResponsibleBrandInfo info);

        void onLoadError();
    }

    interface Marker extends BasePresenter2 {
    }
}
