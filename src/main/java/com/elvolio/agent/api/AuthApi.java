/*
 * Retrofit service for account access: registering, three login variants, sending and checking SMS
 * codes, saving auth info, password reset, logout, and fetching an arbitrary URL. Each method
 * returns an RxJava 1 Observable, so the Retrofit instance needs a call adapter for rx.Observable.
 * @Field methods send form-encoded bodies, and @Body methods go through the registered request
 * converter. The three login methods post to one path and differ only in the fields they send.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.User;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 实现登录、注册、短信验证码校验等功能
 * */
public interface AuthApi {
    /**
     * Serializes the whole User as the request body; registerInspector posts to the same path with
     * the same body type.
     */
    @POST("agent/inspector/register/_v020500")
    Observable<BaseBean<User>> register(@Body User userBody);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST("agent/inspector/login/_v020500")
    Observable<BaseBean<User>> loginByUsername(@Field("login_way") String loginWay,
                                                    @Field("username") String username);

    @FormUrlEncoded
    @POST("agent/inspector/login/_v020500")
    Observable<BaseBean<User>> loginByUsernameAndCode(@Field("login_way") String loginWay,
                                                         @Field("username") String username,
                                                         @Field("code") String code);
    /**
     * 获取相应手机号验证码
     * */
    @FormUrlEncoded
    @POST("api/identify/sendcode/_v021500")
    Observable<BaseBean<String>> sendVerifyCode(@Field("username") String username,
                                                               @Field("nation_code") String nationCode,
                                                               @Field("type") String type,
                                                               @Field("app_name") String appName);

    /**
     * Any of password, type or code passed as null is left out of the form, and the path matches
     * the other two login calls.
     */
    @FormUrlEncoded
    @POST("agent/inspector/login/_v020500")
    Observable<BaseBean<User>> loginByPassword(@Field("login_way") String loginWay,
                                                        @Field("username") String username,
                                                        @Field("password") String password,
                                                        @Field("type") String type,
                                                        @Field("code") String code);

    @POST("agent/inspector/register/_v020500")
    Observable<BaseBean<User>> registerInspector(@Body User user);

    @FormUrlEncoded
    @POST("agent/inspector/outlogin/_v020500")
    Observable<BaseBean<String>> logout(@Field("username") String username);

    /**
     * 校验短信验证码是否有效
     * @param code 用户收到的短信验证码
     * @param username 收取短信验证码的用户名
     * @param type 验证码类型
     * @param appName 使用该接口的APP名称
     * */
    @FormUrlEncoded
    @POST("api/identify/checkidentify/_v020500")
    Observable<BaseBean<String>> checkIdentifyCode(@Field("code") String code,
                                                                  @Field("username") String username,
                                                                  @Field("type") String type,
                                                                  @Field("app_name") String appName);

    @POST("agent/inspector/save-auth-info/_v020500")
    Observable<BaseBean<String>> saveAuthInfo(@Body User userAuthInfo);

    /**
     * Sends both password and old_password, with type alongside; a null old_password is dropped
     * from the form.
     */
    @FormUrlEncoded
    @POST("agent/inspector/retrieve/_v020500")
    Observable<BaseBean<String>> resetPassword(@Field("username") String username,
                                                              @Field("password") String password,
                                                              @Field("type") String type,
                                                              @Field("old_password") String oldPassword);

}
