/*
 * Groups the view and presenter interfaces of the live list; the view receives either a fresh
 * first page or more rows to append.
 */
package com.elvolio.agent.live.contract;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.Live;

import java.util.List;

public interface LiveContract {

    // 直播列表 MVP 协议
    interface View2 extends BaseView {

        void showRefresh(List<Live> data);

        void appendList(List<Live> data);
    }

    interface Presenter extends BasePresenter2 {

    }
}
