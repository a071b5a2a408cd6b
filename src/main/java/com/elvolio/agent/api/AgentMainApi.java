/*
 * Declares the Retrofit endpoints for the agent's main screens: protect cards, lucky-bag
 * purchases, consultation requests, client search and relation lists, feedback statistics, and
 * transfers of users between agents. Each method maps to one POST path relative to the Retrofit
 * base URL and returns an RxJava Observable of a BaseBean envelope around the typed payload. Most
 * methods send form-encoded fields keyed by the agent id. The preview and answer calls of the
 * turn-order group take the same four ids: turn agent, consenting agent, user and brand.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.BuyRedPackage;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.ClientSearch;
import com.elvolio.agent.pojo.DataFeedback;
import com.elvolio.agent.pojo.Expert;
import com.elvolio.agent.pojo.MarketingFeedback;
import com.elvolio.agent.pojo.MarketingFeedbackStatistic;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.pojo.TurnOrderInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AgentMainApi {
    // 获取保护卡列表
    @POST("agent/protect-card/protect-card-list/_v020500")
    Observable<BaseBean<List<ProtectCard>>> loadProtectCards();

    // 同意或拒绝转单
    @FormUrlEncoded
    @POST("agent/select/agent-consent-or-reject-turn-of-users/_v020500")
    Observable<BaseBean<String>> consentTurnOrder(@Field("handle_type") int type, @Field("turn_agent_id") String turnAgentId, @Field("consent_turn_agent_id") String consentAgentId
            , @Field("by_turn_user_id") String turnUserId, @Field("brand_id") String brandId, @Field("reject_reason") String reason);

    @POST("agent/select/save-turn-user-data-infos/_v020500")
    Observable<BaseBean<String>> saveTurnUserData(@Body TurnOrderInfo turnOrderInfo);

    // 数据反馈
    @FormUrlEncoded
    @POST("agent/customer/send-overview/_v020500")
    Observable<BaseBean<DataFeedback>> sendOverview(@Field("agent_id") String agentId);

    // 拒绝申请
    @FormUrlEncoded
    @POST("agent/consult/refuse-accept/_v020500")
    Observable<BaseBean<String>> refuseAccept(@Field("agent_id") String agentId, @Field("id") String uid);

    // 购买红包
    @FormUrlEncoded
    @POST("agent/lucky-bag/buy-lucky-bag/_v020500")
    Observable<BaseBean<String>> buyLuckyBag(@Field("agent_id") String agentId, @Field("red_id") String selectId
            , @Field("red_num") int count);

    // 搜索客户
    @FormUrlEncoded
    @POST("agent/customer/search/_v020500")
    Observable<BaseBean<ClientSearch>> searchClients(@Field("agent_id") String agentId, @Field("type") String type, @Field("content") String keywords);

    // 获取咨询申请列表
    @FormUrlEncoded
    @POST("agent/consult/lists/_v020500")
    Observable<BaseBean<List<Client>>> loadConsultList(@Field("agent_id") String agentId, @Field("categorys1_id") String category, @Field("order_by") String orderBy, @Field("page") int page);

    // 接单
    @FormUrlEncoded
    @POST("agent/index/accept-order/_v020500")
    Observable<BaseBean<String>> acceptOrder(@Field("agent_id") String agentId, @Field("uid") String applyId, @Field("brand_id") String brandId, @Field("queue_id") String queueId);

    // 获取专家经纪人
    @POST("agent/select/get-expert-agent/_v020500")
    Observable<BaseBean<List<Expert>>> loadExpertAgents();

    // 邀请数据
    @FormUrlEncoded
    @POST("agent/customer/invite-overview/_v020500")
    Observable<BaseBean<DataFeedback>> loadInviteOverview(@Field("agent_id") String agentId);

    // 购买保护卡
    @FormUrlEncoded
    @POST("agent/protect-card/buy/_v020500")
    Observable<BaseBean<String>> buyProtectCard(@Field("agent_id") String agentId, @Field("protect_card_id") String cardId);

    // 获取关系链列表
    @FormUrlEncoded
    @POST("agent/customer/relation-list/_v020500")
    Observable<BaseBean<ClientIndex>> loadRelationList(@Field("agent_id") String agentId, @Field("type") String type, @Field("sort_value") String sort);

    // 转单预览
    @FormUrlEncoded
    @POST("agent/select/check-turn-agent-and-by-turn-user-data-infos/_v020500")
    Observable<BaseBean<TurnOrder>> checkTurnOrder(@Field("turn_agent_id") String turnAgentId, @Field("consent_turn_agent_id") String consentAgentId
            , @Field("by_turn_user_id") String turnUserId, @Field("brand_id") String brandId);

    // 获取可购买的红包列表
    @POST("agent/lucky-bag/may-buy-of-lucky-bag-list/_v020500")
    Observable<BaseBean<List<BuyRedPackage>>> loadLuckyBagList();

    // 获取管家
    @FormUrlEncoded
    @POST("agent/customer/steward/_v020500")
    Observable<BaseBean<ClientManageInfo>> loadSteward(@Field("agent_id") String agentId);

    // 使用卡
    @FormUrlEncoded
    @POST("agent/protect-card/use-card/_v020500")
    Observable<BaseBean<Map<String, String>>> useProtectCard(@Field("id") String applyId, @Field("uid") String protectId);

    // 分享反馈列表
    @FormUrlEncoded
    @POST("agent/customer/share-feedback/_v020500")
    Observable<BaseBean<List<MarketingFeedback>>> loadShareFeedback(@Field("agent_id") String agentId);

    // 获取分享反馈统计结果
    @FormUrlEncoded
    @POST("agent/customer/share-feedback-count/_v020500")
    Observable<BaseBean<MarketingFeedbackStatistic>> loadShareFeedbackCount(@Field("agent_id") String agentId);

    // 查询同意转单的计划
    @FormUrlEncoded
    @POST("agent/select/show-consent-turn-agent-order-data-infos/_v020500")
    Observable<BaseBean<List<TurnOrder>>> loadConsentTurnOrders(@Field("agent_id") String agentId);

    // 经纪人使用保护卡的客户列表
    @FormUrlEncoded
    @POST("agent/customer/agent-use-protect-select-of-user-data-infos/_v020500")
    Observable<BaseBean<ClientIndex>> loadAgentUseProtect(@Field("agent_id") String agentId);
}
