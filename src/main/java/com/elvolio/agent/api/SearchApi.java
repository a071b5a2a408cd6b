/*
 * Retrofit service for the search endpoint: all five methods post the same form fields to one
 * path, and only the declared return type differs. The response is parsed into the called method's
 * BaseBean type, so callers must pick the method whose payload shape matches the type value they
 * send. page and page_size are ints and are always sent, while a null hotwords or type is dropped
 * from the form.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.SearchAll;
import com.elvolio.agent.pojo.VideoMsg;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchApi {
    /**
     * Unlike the list-returning variants, the payload here is a single SearchAll object.
     */
    @FormUrlEncoded
    @POST("agent/index/search/_v020500")
    Observable<BaseBean<SearchAll>> searchAll(@Field("agent_id") String id,
                                                             @Field("type") String type,
                                                             @Field("hotwords") String hotWord,
                                                             @Field("page") int page,
                                                             @Field("page_size") int pageSize);

    /**
     * Same request as searchAll; only the response is read as a list of Activity.
     */
    @FormUrlEncoded
    @POST("agent/index/search/_v020500")
    Observable<BaseBean<List<Activity>>> searchActivities(@Field("agent_id") String id,
                                                             @Field("type") String type,
                                                             @Field("hotwords") String hotWord,
                                                             @Field("page") int page,
                                                             @Field("page_size") int pageSize);

    /**
     * Same request again, with the payload parsed as a Brand list.
     */
    @FormUrlEncoded
    @POST("agent/index/search/_v020500")
    Observable<BaseBean<List<Brand>>> searchBrands(@Field("agent_id") String id,
                                                             @Field("type") String type,
                                                             @Field("hotwords") String hotWord,
                                                             @Field("page") int page,
                                                             @Field("page_size") int pageSize);

    /**
     * Videos come back as one VideoMsg object, the same payload type VideoApi.getVideoList
     * returns.
     */
    @FormUrlEncoded
    @POST("agent/index/search/_v020500")
    Observable<BaseBean<VideoMsg>> searchVideos(@Field("agent_id") String id,
                                                             @Field("type") String type,
                                                             @Field("hotwords") String hotWord,
                                                             @Field("page") int page,
                                                             @Field("page_size") int pageSize);

    /**
     * Same fields and path as the other four searches; the payload is read as a News list.
     */
    @FormUrlEncoded
    @POST("agent/index/search/_v020500")
    Observable<BaseBean<List<News>>> searchNews(@Field("agent_id") String id,
                                                     @Field("type") String type,
                                                     @Field("hotwords") String hotWord,
                                                     @Field("page") int page,
                                                     @Field("page_size") int pageSize);
}
