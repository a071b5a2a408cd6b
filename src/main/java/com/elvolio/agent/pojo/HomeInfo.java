/*
 * Holds the home-screen data decoded by Gson. This covers the header user, three brand lists,
 * news, novice-area items, videos and news tags, plus several status flags, each bound to a
 * snake_case key through @SerializedName. The class only stores these values. The flags and the
 * score stay strings, so callers must interpret the text and handle null themselves.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页信息
 *
 */
public class HomeInfo {

	// 头部信息，用户信息
	@SerializedName("agent_header_info")
	private User user;
	// 代理品牌
	@SerializedName("agent_agency_brand")
	private List<Brand> agentBrand;
	// 申请中的品牌
	@SerializedName("agent_apply_brand")
	private List<Brand> applyingBrand;
	// 推荐品牌
	@SerializedName("rand_recommend_brand")
	private List<Brand> recommendedBrand;
	// 干货(最新资讯)
	@SerializedName("new_list")
	private List<News> newses;
	// 新手专区
	@SerializedName("new_agent_area")
	private List<NoviceArea> noviceAreas;
	// 热门视频
	@SerializedName("hot_video")
	private List<Video> videos;
	// 首页登陆状态
	// 签到相关
	// 今日首次登陆
	@SerializedName("is_first_login_today")
	private String todayFirstLogin;
	// 签到登陆获得的积分数
	@SerializedName("first_login_score")
	private String scoreNum;
	// 第一次进入app
	@SerializedName("is_first_enter")
	private String firstEnter;
	// 是否需要修改昵称
	@SerializedName("is_alter_nickname")
	private String modifyNickname;
	// 是否需要提示领取签到红包
	@SerializedName("is_receive_open_redpacket")
	private String receivePacketDialog;
	
	// 资讯标签列表
	@SerializedName("news_tag_lists")
	private List<HomeTag> tagList;
	
	// 是否缴费
	@SerializedName("agent_pay")
	private String agentPay;

	/**
	 * Returns the User decoded from "agent_header_info", or null when that key was absent.
	 */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * agentBrand, applyingBrand and recommendedBrand share the Brand type but come from separate
	 * keys. Calling the wrong getter returns a different list with no type error.
	 */
	public List<Brand> getAgentBrand() {
		return agentBrand;
	}

	public void setAgentBrand(List<Brand> agentBrand) {
		this.agentBrand = agentBrand;
	}

	public List<Brand> getApplyingBrand() {
		return applyingBrand;
	}

	public void setApplyingBrand(List<Brand> applyingBrand) {
		this.applyingBrand = applyingBrand;
	}

	public List<Brand> getRecommendedBrand() {
		return recommendedBrand;
	}

	public void setRecommendedBrand(List<Brand> recommendedBrand) {
		this.recommendedBrand = recommendedBrand;
	}

	public List<News> getNewses() {
		return newses;
	}

	public void setNewses(List<News> newses) {
		this.newses = newses;
	}

	public List<NoviceArea> getNoviceAreas() {
		return noviceAreas;
	}

	public void setNoviceAreas(List<NoviceArea> noviceAreas) {
		this.noviceAreas = noviceAreas;
	}

	public List<Video> getVideos() {
		return videos;
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	/**
	 * Returned exactly as received; no value is treated as true or false here.
	 */
	public String getTodayFirstLogin() {
		return todayFirstLogin;
	}

	public void setTodayFirstLogin(String todayFirstLogin) {
		this.todayFirstLogin = todayFirstLogin;
	}

	/**
	 * The score is kept as text, so callers who need a number must parse it and handle null or
	 * non-numeric input.
	 */
	public String getScoreNum() {
		return scoreNum;
	}

	public void setScoreNum(String scoreNum) {
		this.scoreNum = scoreNum;
	}

	public String getFirstEnter() {
		return firstEnter;
	}

	public void setFirstEnter(String firstEnter) {
		this.firstEnter = firstEnter;
	}

	public String getModifyNickname() {
		return modifyNickname;
	}

	public void setModifyNickname(String modifyNickname) {
		this.modifyNickname = modifyNickname;
	}

	public String getReceivePacketDialog() {
		return receivePacketDialog;
	}

	public void setReceivePacketDialog(String receivePacketDialog) {
		this.receivePacketDialog = receivePacketDialog;
	}

	/**
	 * Returns the list decoded from "news_tag_lists", or null when that key was absent.
	 */
	public List<HomeTag> getTagList() {
		return tagList;
	}

	public void setTagList(List<HomeTag> tagList) {
		this.tagList = tagList;
	}

	/**
	 * Raw payment flag from "agent_pay", returned without any check.
	 */
	public String getAgentPay() {
		return agentPay;
	}

	/**
	 * Like every setter here, this replaces the field with the given value and does no validation.
	 */
	public void setAgentPay(String agentPay) {
		this.agentPay = agentPay;
	}

}
