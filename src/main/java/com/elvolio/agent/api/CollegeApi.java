/*
 * Declares the agent-college endpoints that fetch the course catalogue, the courses of one
 * collection and the agent's study score. Each is a form-encoded POST returning an Observable of a
 * BaseBean.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.AgentCollege;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Course;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The study score arrives as an untyped string-to-string map, so its keys are set only by the
 * server response.
 */
public interface CollegeApi {
    // 获取课程目录
    @FormUrlEncoded
    @POST("agent/college/index/_v020500")
    Observable<BaseBean<List<AgentCollege>>> loadCollegeIndex(@Field("agent_id") String agentId);

    // 获取课程列表
    @FormUrlEncoded
    @POST("agent/college/course-list/_v020500")
    Observable<BaseBean<List<Course>>> loadCourseList(@Field("agent_id") String agentId, @Field("course_collection_id") String id);

    // 加载学习记录
    @FormUrlEncoded
    @POST("agent/college/study-score/_v020500")
    Observable<BaseBean<Map<String, String>>> loadStudyScore(@Field("agent_id") String agentId);
}
