/*
 * Declares one form-encoded POST that fetches a page of videos; page and page_size are ints, so
 * both are always sent.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.VideoMsg;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface VideoApi {
    @FormUrlEncoded
    @POST("agent/video/list/_v020500")
    Observable<BaseBean<VideoMsg>> getVideoList(@Field("page") int page,
                                             @Field("page_size") int pageSize);
}
