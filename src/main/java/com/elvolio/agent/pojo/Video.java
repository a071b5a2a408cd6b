/*
 * Video entry read mostly through Gson, with name, dataCount and showTitle settable afterwards;
 * list_img and created_at match their keys without annotations.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class Video {
	private String id;
	private String title;
	private String name;
	private String image;
	private String list_img;
	private String summary;
	private String created_at;
	@SerializedName("is_recommend")
	private String isRecommend;
	/**
	 * dataCount is kept as a string and can be replaced after parsing.
	 */
	private String dataCount;
	/**
	 * Primitive, so showTitle is false until set, including when the key is absent.
	 */
	private boolean showTitle;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public String getList_img() {
		return list_img;
	}

	public String getSummary() {
		return summary;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getDataCount() {
		return dataCount;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}
}
