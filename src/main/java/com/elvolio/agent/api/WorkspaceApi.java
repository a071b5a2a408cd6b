/*
 * Declares one form-encoded POST that loads the agent's workspace folder for the given agent id,
 * returned as an Observable of a BaseBean.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ExhibitionFolder;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WorkspaceApi {
    // 获取商圈文件夹
    @FormUrlEncoded
    @POST("agent/workspace/index/_v020500")
    Observable<BaseBean<ExhibitionFolder>> loadWorkspace(@Field("agent_id") String agentId);
}
