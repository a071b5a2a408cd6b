/*
 * Retrofit service for contacts, brands, invitations, friend requests and sending contracts, each
 * call returning an RxJava 1 Observable of BaseBean. Most calls identify the caller with the
 * agent_id field, and the type field is passed through as a string with no checks here.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.Contacts;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.pojo.NewFriend;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FriendApi {
    /**
     * Takes no parameters, so the POST goes out with an empty body.
     */
    @POST("agent/message/activities/_v020500")
    Observable<BaseBean<List<Activity>>> getActivities();

    @POST("agent/user/create-invitation/_v020500")
    Observable<BaseBean<Invitation>> createInvitation(@Body Invitation invitation);

    @FormUrlEncoded
    @POST("agent/message/contact-list/_v020500")
    Observable<BaseBean<Contacts>> getContactList(@Field("agent_id") String id,
                                               @Field("type") String type);

    @FormUrlEncoded
    @POST("agent/message/brands/_v020500")
    Observable<BaseBean<List<Brand>>> getBrands(@Field("agent_id") String id,
                                              @Field("receive_agent_id") String receiveAgentId,
                                              @Field("type") String type);


    /**
     * Posts to the same path as getNewFriends, which omits friends_id and friends_type and reads a
     * NewFriend list instead of a string.
     */
    @FormUrlEncoded
    @POST("agent/message/add-friends/_v020500")
    Observable<BaseBean<String>> addFriends(@Field("agent_id") String id,
                                                           @Field("friends_id") String friendsId,
                                                           @Field("friends_type") String friendsType,
                                                           @Field("phone") String phone,
                                                           @Field("type") String type);

    /**
     * uid and brand_contract_id travel as form fields next to agent_id; a null among them is left
     * out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("agent/contract/send/_v020500")
    Observable<BaseBean<String>> sendContract(@Field("agent_id") String id,
                              @Field("uid") String uid,
                              @Field("brand_contract_id") String brandContractId);

    @FormUrlEncoded
    @POST("agent/message/add-friends/_v020500")
    Observable<BaseBean<List<NewFriend>>> getNewFriends(@Field("agent_id") String id,
                                       @Field("phone") String phone,
                                       @Field("type") String type);
}
