/*
 * MVP contract for the brand agent screen: the presenter publishes a title, content, image names
 * and user id, optionally with an extra string, and the view shows a position and ends a refresh.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;

public interface BrandAgentContract {

    interface BrandAgentPresenter extends BasePresenter2 {
        void publish(String title, String content, String[] imageNames, String userId);

        void publishWithExtra(String title, String content, String[] imageNames, String userId, String extra);
    }

    interface BrandAgentView extends BaseView {

        /**
         * 显示 position
         *
         * @param position position
         */
        void showPosition(int position);

        /**
         * 刷新完成
         */
        void refreshComplete();
    }

}
