/*
 * Retrofit endpoints for activities: a paged list, an application sent as a converted SignUp body,
 * and enrollment info by id, each reply wrapped in BaseBean.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.SignUp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ActivityApi {
  /**
   * The Java arguments start and offset are sent as the page and page_size form fields.
   */
  @FormUrlEncoded @POST("agent/activity/list/_v020500")
  Observable<BaseBean<List<Activity>>> listActivities(@Field("page") int start, @Field("page_size") int offset);

  @POST("agent/activity/apply/_v020500")
  Observable<BaseBean<String>> applyActivity(@Body SignUp signUp);

  @FormUrlEncoded @POST("agent/activity/enroll-infos/_v020500")
  Observable<BaseBean<SignUp>> getEnrollInfo(@Field("id") String id);
}
