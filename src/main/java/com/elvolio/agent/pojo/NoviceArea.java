/*
 * Gson-read entry of an image URL, an int type and a string value; the image_url key fills
 * imageUrl.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class NoviceArea {
	@SerializedName("image_url")
	private String imageUrl;
	private int type;
	private String value;

	public String getImageUrl() {
		return imageUrl;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
