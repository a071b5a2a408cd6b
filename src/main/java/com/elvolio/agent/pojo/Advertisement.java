/*
 * Advertisement entry read from JSON. Fields map by name, except url_link_type, which
 * @SerializedName binds to urlLinkType.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class Advertisement {
	private String image;
	private String title;
	private String link_url;
	@SerializedName("url_link_type")
	private String urlLinkType;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getLink_url() {
		return link_url;
	}

	public String getUrlLinkType() {
		return urlLinkType;
	}
}
