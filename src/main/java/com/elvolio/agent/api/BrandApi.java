/*
 * Retrofit endpoints for brands, brand categories, news, comments and brand recommendations, all
 * sent as POST; calls marked FormUrlEncoded send form fields, the others send a converted Body or
 * nothing, and each result arrives as a BaseBean inside an Observable.
 */
package com.elvolio.agent.api;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.BrandCategory;
import com.elvolio.agent.pojo.CommitBrand;
import com.elvolio.agent.pojo.News;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Paged calls send the Java start and offset arguments as page and page_size. In the comment
 * calls, images[] sends one field per array element, and Retrofit omits a field whose value is
 * null, so upid or type can be left out by passing null. Because the signing interceptor parses
 * only form bodies, agent_id passed here as a form field can feed the salt.
 */
public interface BrandApi {
  /**
   * 获取品牌搜索、品牌列表 类型列表
   */
  @POST("api/brand/categories/_v020500")
  Observable<BaseBean<List<BrandCategory>>> listBrandCategories();

  /**
   * 加盟品牌资讯列表
   */
  @FormUrlEncoded @POST("agent/news/list/_v020500")
  Observable<BaseBean<List<News>>> listNews(@Field("page") int start, @Field("page_size") int offset);

  /**
   * 满足条件品牌
   */
  @POST("agent/brand/list/_v020500")
  Observable<BaseBean<List<Brand>>> listBrands(@Body Brand brandBody);

  /**
   * 意向品牌推荐
   */
  @POST("agent/recommend_brand/commit/_v020500")
  Observable<BaseBean<String>> commitRecommendBrand(@Body CommitBrand commitBrand);

  /**
   * 获取随机品牌数据。
   */
  @FormUrlEncoded @POST("agent/index/agent-index-rand-brand-data/_v020500")
  Observable<BaseBean<List<Brand>>> listRandomBrands(@Field("agent_id") String agentId);

  /**
   * 获取意向品牌推荐记录
   */
  @FormUrlEncoded @POST("agent/recommend_brand/record/_v020500")
  Observable<BaseBean<List<CommitBrand>>> listRecommendRecords(@Field("agent_id") String agent_id,
      @Field("page") int start, @Field("page_size") int offset);

  /**
   * 获取可选品牌
   */
  @FormUrlEncoded @POST("agent/brand/agent-turn-before-select-brand-datas/_v020500")
  Observable<BaseBean<List<Brand>>> listSelectableBrands(@Field("agent_id") String agentId,
      @Field("brand_name") String brandName);

  /**
   * 新闻发表评论
   */
  @FormUrlEncoded @POST("agent/comment/news-add-comment/_v020500")
  Observable<BaseBean<String>> addNewsComment(@Field("uid") String uid, @Field("post_id") String postId,
      @Field("content") String content, @Field("images[]") String[] images, @Field("upid") String upid);

  /**
   * 发表评论
   */
  @FormUrlEncoded @POST("agent/comment/add-comment/_v020500")
  Observable<BaseBean<String>> addComment(@Field("uid") String uid, @Field("post_id") String postId,
      @Field("content") String content, @Field("images[]") String[] images, @Field("type") String type,
      @Field("upid") String upid);

  /**
   * 加盟渠道品牌分类接口
   */
  @POST("api/brand/trench-cate/_v020500")
  Observable<BaseBean<List<BrandCategory>>> listTrenchCategories();

  /**
   * 加载加盟渠道品牌列表
   */
  @POST("agent/brand/trench-list/_v020500")
  Observable<BaseBean<List<Brand>>> listTrenchBrands(@Body Brand body);

  /**
   * 获取加盟渠道品牌随机推荐列表
   */
  @FormUrlEncoded @POST("agent/index/agent-index-rand-trench-brand-data/_v020500")
  Observable<BaseBean<List<Brand>>> listRandomTrenchBrands(@Field("agent_id") String agentId);
}
