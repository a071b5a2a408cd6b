/*
 * Pairs the presenter and view contracts for the agent college list. The presenter side adds
 * nothing to BasePresenter2, and the view receives the loaded colleges plus a separate
 * string-to-string map.
 */
package com.elvolio.agent.college.callback;

import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.pojo.AgentCollege;

import java.util.List;
import java.util.Map;

public interface AgentCollegeCallbacks {
    interface AgentCollegeBaseCallback extends BasePresenter2 {
    }

    interface AgentCollegeListCallback extends BaseView {
        void onCollegesLoaded(List<AgentCollege> list);
        void onCollegeMapLoaded(Map<String, String> map);
    }
}
