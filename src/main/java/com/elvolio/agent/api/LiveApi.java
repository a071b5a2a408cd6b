/*
 * Retrofit declaration of one form-encoded POST that fetches a page of the live hall as an
 * Observable of a BaseBean-wrapped LiveHall.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.LiveHall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LiveApi {
    /**
     * 获取直播
     */
    @FormUrlEncoded
    @POST("agent/live/list/_v020500")
    Observable<BaseBean<LiveHall>> fetchLiveHall(@Field("page") int page, @Field("page_size") int pageSize);

}
