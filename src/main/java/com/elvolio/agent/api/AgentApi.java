/*
 * Declares the agent backend calls for Retrofit. Each call is a form-encoded POST whose named
 * fields become the request body, and each returns an RxJava Observable of a BaseBean that wraps
 * the payload. The request is sent only when that Observable is subscribed. The paging calls take
 * a page number and a page size.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.CollegeHome;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.pojo.WelcomeAds;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AgentApi {
    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("agent/index/index/_v020500")
    Observable<BaseBean<HomeInfo>> fetchHomeInfo(@Field("agent_id") String agentId,
                                              @Field("page") int page,
                                              @Field("page_size") int page_size);

    /**
     * 拉取各种权益广告
     */
    @FormUrlEncoded
    @POST("agent/ad/list/_v020500")
    Observable<BaseBean<Advertisement>> fetchAdvertisement(@Field("type") String type);

    /**
     * 获取首页数据信息
     */
    @FormUrlEncoded
    @POST("agent/index/assign-tag-id-get-data-infos/_v020500")
    Observable<BaseBean<List<HomeItemInfo>>> fetchHomeItems(@Field("tag_id") String tagId,
                                                         @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 获取欢迎页广告
     */
    @FormUrlEncoded
    @POST("agent/ad/list/_v020500")
    Observable<BaseBean<List<WelcomeAds>>> fetchWelcomeAds(@Field("type") String type);

    /**
     * 获取学院数据
     */
    @FormUrlEncoded
    @POST("agent/academy/index/_v020500")
    Observable<BaseBean<CollegeHome>> fetchCollegeHome(@Field("agent_id") String agentId);

    /**
     * 弹出红包
     */
    @FormUrlEncoded
    @POST("agent/agent-redpacket/receive-open-redpacket/_v020500")
    Observable<BaseBean<Map<String, String>>> openRedPacket(@Field("agent_id") String agentId);
    /**
     * Uses the same ad list path as fetchAdvertisement and fetchWelcomeAds. The declared return
     * type alone decides whether the payload is read as one Advertisement, a list of WelcomeAds or
     * a list of Advertisement.
     */
    @FormUrlEncoded
    @POST("agent/ad/list/_v020500")
    Observable<BaseBean<List<Advertisement>>> fetchAdList(@Field("type") String type);
}
