/*
 * Home feed item read from JSON; news_id, list_img, publish_time and share_get_score map to
 * camelCase fields. Counts such as comments and hot are strings, as is the share score.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class HomeItemInfo {
	private String id;
	@SerializedName("news_id")
	private String newsId;
	private String type;
	private String title;
	private String author;
	private String comments;
	private String hot;
	private String[] data;
	@SerializedName("list_img")
	private String listImg;
	@SerializedName("publish_time")
	private String publishTime;
	@SerializedName("share_get_score")
	private String shareGetScore;

	public String getId() {
		return id;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	public String getComments() {
		return comments;
	}

	public String getHot() {
		return hot;
	}

	public String[] getData() {
		return data;
	}

	public String getListImg() {
		return listImg;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getShareGetScore() {
		return shareGetScore;
	}

	/**
	 * Sharing earns a score when the score is given and not "0".
	 */
	public boolean hasShareGetScore() {
		// Null or empty gives false, and exactly "0" gives false; "5" gives true. Because only the
		// exact string "0" is excluded, "0.0" or " 0" also return true.
		return !TextUtils.isEmpty(shareGetScore) && !"0".equals(shareGetScore);
	}
}
