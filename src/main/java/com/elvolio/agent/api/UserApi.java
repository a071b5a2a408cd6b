/*
 * Retrofit service for the agent's own account data: profile, tickets, red packets and lucky bags,
 * bank cards and withdrawal, scores, orders, tasks, photos and write-offs. Every call returns an
 * RxJava 1 Observable of BaseBean. Most calls send form fields keyed by agent_id, and int page or
 * page_size values are always sent, zero included. submitFeedback and editUser serialize a whole
 * object as the body instead. getBankCards and deleteBankCards post to one path and differ in
 * their fields and declared payload.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.CardCenter;
import com.elvolio.agent.pojo.ContactGroup;
import com.elvolio.agent.pojo.ContractNum;
import com.elvolio.agent.pojo.ContractOrder;
import com.elvolio.agent.pojo.Experience;
import com.elvolio.agent.pojo.Feedback;
import com.elvolio.agent.pojo.InspectionOrder;
import com.elvolio.agent.pojo.LuckyBagAndOthers;
import com.elvolio.agent.pojo.MyProductCardListInfo;
import com.elvolio.agent.pojo.MyTicket;
import com.elvolio.agent.pojo.NewTask;
import com.elvolio.agent.pojo.RedPackage;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;
import com.elvolio.agent.pojo.ScoreDetail;
import com.elvolio.agent.pojo.TurnOrderClient;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.pojo.WriteOffOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApi {
    /**
     * The Feedback object is serialized whole through the registered request converter, so no form
     * encoding applies.
     */
    @POST("agent/user/agent-feedback/_v020500")
    Observable<BaseBean<String>> submitFeedback(@Body Feedback feedback);

    /**
     * Sends the full User object as the body, the same body type AuthApi uses for registering.
     */
    @POST("agent/user/edit/_v020500")
    Observable<BaseBean<String>> editUser(@Body User user);

    @FormUrlEncoded
    @POST("agent/user/index/_v020500")
    Observable<BaseBean<UserIndex>> getUserIndex(@Field("agent_id") String id);

    /**
     * Keyed by an id field rather than agent_id, and paged by page alone with no page_size.
     */
    @FormUrlEncoded
    @POST("agent/user/userticketlist/_v020500")
    Observable<BaseBean<MyTicket>> getTicketList(@Field("id") String id,
                                              @Field("page") int page);

    /**
     * type and page are primitives, so both are always present in the form, even when zero.
     */
    @FormUrlEncoded
    @POST("agent/user/package-list/_v020500")
    Observable<BaseBean<List<RedPackage>>> getRedPackageList(@Field("agent_id") String id,
                                                                            @Field("type") int type,
                                                                            @Field("page") int page);

    /**
     * All three ints are always sent, and status is passed through unchecked.
     */
    @FormUrlEncoded
    @POST("agent/lucky-bag/agent-lucky-bag-red-lists/_v020500")
    Observable<BaseBean<LuckyBagAndOthers>> getLuckyBagRedLists(@Field("agent_id") String id,
                                                                                   @Field("page") int page,
                                                                                   @Field("page_size") int pageSize,
                                                                                   @Field("status") int status);
    /**
     * Lists cards through the same path deleteBankCards uses; this call sends no bank_id[] field
     * and reads the payload as a BankCard list.
     */
    @FormUrlEncoded
    @POST("agent/user/agent-delete-banks/_v020500")
    Observable<BaseBean<List<BankCard>>> getBankCards(@Field("agent_id") String id,
                                                              @Field("type") String type);

    /**
     * The auditor goes in auditor_id, and the Java parameter named id fills invitation_id, so
     * argument order matters more than the names suggest.
     */
    @FormUrlEncoded
    @POST("agent/user/inspect-audit/_v020500")
    Observable<BaseBean<String>> inspectAudit(@Field("auditor_id") String auditor_id,
                                                             @Field("invitation_id") String id,
                                                             @Field("status") int status);

    /**
     * Reads a list of LuckyBagAndOthers for one customer uid, whereas getLuckyBagRedLists reads a
     * single object.
     */
    @FormUrlEncoded
    @POST("agent/lucky-bag/gain-one-customer-red-datas/_v020500")
    Observable<BaseBean<List<LuckyBagAndOthers>>> getCustomerRedDatas(@Field("agent_id") String id,
                                                                                     @Field("uid") String uid,
                                                                                     @Field("page") int page,
                                                                                     @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("agent/user/share-get-score/_v020500")
    Observable<BaseBean<String>> shareGetScore(@Field("agent_id") String id,
                                                              @Field("type") String type,
                                                              @Field("post_id") String post_id);

    /**
     * Every field is a String, including currency; any null argument is simply missing from the
     * form.
     */
    @FormUrlEncoded
    @POST("agent/user/withdraw/_v020500")
    Observable<BaseBean<String>> withdraw(@Field("bank_name") String bank_name,
                                                         @Field("account") String account,
                                                         @Field("currency") String currency,
                                                         @Field("agent_id") String agent_id);

    /**
     * Six string fields; card_no and card are separate fields, and each is omitted from the form
     * if null.
     */
    @FormUrlEncoded
    @POST("agent/user/add-bankcard/_v020500")
    Observable<BaseBean<String>> addBankCard(@Field("agent_id") String id,
                                                            @Field("card_no") String card_no,
                                                            @Field("card") String card,
                                                            @Field("bank_name") String bank_name,
                                                            @Field("card_type") String card_type,
                                                            @Field("bank_subname") String bank_subname);

    /**
     * Each array element is sent as its own repeated bank_id[] field, so a two-card array yields
     * two entries; a null element is skipped and an empty array adds none.
     */
    @FormUrlEncoded
    @POST("agent/user/agent-delete-banks/_v020500")
    Observable<BaseBean<String>> deleteBankCards(@Field("agent_id") String id,
                                                            @Field("type") String type,
                                                            @Field("bank_id[]") String[] bankIds);

    @FormUrlEncoded
    @POST("agent/user/detail/_v020500")
    Observable<BaseBean<User>> getUserDetail(@Field("agent_id") String id);

    /**
     * person_ids is a single String field rather than an array, unlike bank_id[] in
     * deleteBankCards.
     */
    @FormUrlEncoded
    @POST("agent/user/person-list/_v020500")
    Observable<BaseBean<List<ContactGroup>>> getPersonList(@Field("person_ids") String ids,
                                                               @Field("type") int type);

    @FormUrlEncoded
    @POST("agent/user/score-list/_v020500")
    Observable<BaseBean<List<ScoreDetail>>> getScoreList(@Field("agent_id") String id,
                                                                  @Field("operation") int operation,
                                                                  @Field("page") int page);

    /**
     * url is sent as a plain form field and URL-encoded with the rest of the form; it is not used
     * as the request target.
     */
    @FormUrlEncoded
    @POST("agent/user/screen-capture/_v020500")
    Observable<BaseBean<String>> screenCapture(@Field("agent_id") String id,
                                                        @Field("url") String url);

    /**
     * Four string ids; a null one is left out of the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("agent/lucky-bag/set-send-red-later-of-valid-time/_v020500")
    Observable<BaseBean<String>> setSendRedLater(@Field("agent_get_red_id") String agent_get_red_id,
                                                              @Field("red_id") String red_id,
                                                              @Field("uid") String uid,
                                                              @Field("agent_id") String agent_id);

    @FormUrlEncoded
    @POST("agent/user/contract/_v020500")
    Observable<BaseBean<ContractNum>> getContractNum(@Field("agent_id") String id);

    @FormUrlEncoded
    @POST("agent/user/inspect-order/_v020500")
    Observable<BaseBean<List<InspectionOrder>>> getInspectOrders(@Field("agent_id") String id,
                                                                            @Field("type") int type,
                                                                            @Field("page") int page);

    /**
     * type here is a String, while the order lists below take an int type.
     */
    @FormUrlEncoded
    @POST("agent/protect-card/list/_v020500")
    Observable<BaseBean<MyProductCardListInfo>> getProtectCardList(@Field("agent_id") String id,
                                                                                @Field("type") String type);

    /**
     * bank_img is a single form field, so any image data must already be text before the call.
     */
    @FormUrlEncoded
    @POST("agent/user/gain-bankcard/_v020500")
    Observable<BaseBean<BankCard>> gainBankCard(@Field("bank_img") String bank_img);

    @FormUrlEncoded
    @POST("agent/user/league-order/_v020500")
    Observable<BaseBean<List<ContractOrder>>> getLeagueOrders(@Field("agent_id") String id,
                                                                        @Field("type") int type,
                                                                        @Field("page") int page);

    /**
     * Combines the agent's agent_id with a customer uid and returns one TurnOrderClient object.
     */
    @FormUrlEncoded
    @POST("agent/user/get-customer-details/_v020500")
    Observable<BaseBean<TurnOrderClient>> getCustomerDetails(@Field("agent_id") String id,
                                                                         @Field("uid") String uid);

    @FormUrlEncoded
    @POST("agent/user/task/_v020500")
    Observable<BaseBean<NewTask>> getNewTask(@Field("agent_id") String id);

    @FormUrlEncoded
    @POST("agent/user/exp-list/_v020500")
    Observable<BaseBean<Experience>> getExperienceList(@Field("agent_id") String id,
                                                                    @Field("page") int page,
                                                                    @Field("page_size") int pageSize);

    /**
     * The photo goes as a text form field, not a multipart part, so it must be prepared as a
     * string first.
     */
    @FormUrlEncoded
    @POST("agent/user/photo-album-upload/_v020500")
    Observable<BaseBean<String>> uploadPhotoAlbum(@Field("agent_id") String id,
                                                             @Field("photo") String photo);

    @FormUrlEncoded
    @POST("agent/lucky-bag/agent-red-extracts/_v020500")
    Observable<BaseBean<LuckyBagAndOthers>> getRedExtracts(@Field("agent_id") String id);

    /**
     * Keyed by inspect_id rather than agent_id; img is plain text in the form, like photo in
     * uploadPhotoAlbum.
     */
    @FormUrlEncoded
    @POST("agent/message/get-inspect-voucher/_v020500")
    Observable<BaseBean<String>> getInspectVoucher(@Field("inspect_id") String id,
                                                                  @Field("img") String img);

    @FormUrlEncoded
    @POST("agent/user/business-brand/_v020500")
    Observable<BaseBean<ResponsibleBrandInfo>> getBusinessBrand(@Field("agent_id") String id);

    @FormUrlEncoded
    @POST("agent/user/write-off-orders/_v020500")
    Observable<BaseBean<WriteOffOrder>> getWriteOffOrders(@Field("agent_id") String id,
                                                                     @Field("type") String type);

    @FormUrlEncoded
    @POST("agent/user/ticket-center/_v020500")
    Observable<BaseBean<CardCenter>> getTicketCenter(@Field("agent_id") String id);

    /**
     * Pairs agent_id with a code string; a null code is dropped from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("agent/customer/order-write-off/_v020500")
    Observable<BaseBean<String>> orderWriteOff(@Field("agent_id") String id,
                                                            @Field("code") String code);
}
