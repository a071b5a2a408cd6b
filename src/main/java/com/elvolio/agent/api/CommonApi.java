/*
 * Declares shared endpoints for the region list, URL shortening, contact-invite lookups,
 * mini-program page QR codes, the latest-version check, push-receiver registration and phone
 * decryption. Each is a POST returning an Observable of a BaseBean, and all of them except
 * loadAllCities send form fields.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.City;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.pojo.Version;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths under api/ end in a different version suffix from those under agent/ and data-center/, so
 * each path's suffix has to be kept exactly as written. The phone numbers travel in one mobile
 * field as a single String, and auto_color is sent as the text true or false.
 */
public interface CommonApi {
    // 获取全国地区列表
    @POST("api/zone/ajaxallzones/_v021500")
    Observable<BaseBean<List<City>>> loadAllCities();

    // 将长url转化为短url
    @FormUrlEncoded
    @POST("api/share/short-url/_v021500")
    Observable<BaseBean<String>> createShortUrl(@Field("url") String url);

    // 获取可邀请用户列表
    @FormUrlEncoded
    @POST("agent/user/can-invite/_v020500")
    Observable<BaseBean<List<PhoneContact>>> loadInvitableContacts(@Field("mobile") String phones, @Field("type") String type);

    // 获取通讯录中已经被邀请的成员
    @FormUrlEncoded
    @POST("agent/user/phone-invite/_v020500")
    Observable<BaseBean<List<PhoneContact>>> loadPhoneInvitees(@Field("mobile") String phones, @Field("type") String type, @Field("agent_id") String agentId);

    // 获取小程序页面二维码
    @FormUrlEncoded
    @POST("api/weixin/page-qrcode/_v021500")
    Observable<BaseBean<String>> createPageQrcode(@Field("scene") String scene, @Field("page") String page, @Field("width") String width, @Field("auto_color") boolean autoColor, @Field("line_color") String color);

    // 检查最新版本
    @FormUrlEncoded
    @POST("agent/version/new/_v020500")
    Observable<BaseBean<Version>> checkLatestVersion(@Field("platform") String platform, @Field("number") String number);

    // 注册推送接收器
    @FormUrlEncoded
    @POST("agent/push/receive/_v020500")
    Observable<BaseBean<String>> registerPushReceiver(@Field("agent_id") String agentId, @Field("platform") String platform, @Field("identifier") String identifier);

    // 解密电话
    @FormUrlEncoded
    @POST("data-center/decrypt/_v020500")
    Observable<BaseBean<String>> decryptPhone(@Field("en_tel") String enTel, @Field("platform") String platform, @Field("requester_id") String requesterId);
}
