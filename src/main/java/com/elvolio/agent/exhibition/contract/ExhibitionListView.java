package com.elvolio.agent.exhibition.contract;

import com.elvolio.agent.common.BaseView;

/**
 * 描述：展会列表界面接口
 */

public interface ExhibitionListView extends BaseView{

}
