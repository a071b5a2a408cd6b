/*
 * One dated folder of posters with a cover image. img_url maps to imgUrl, and posters is null when
 * the reply omits it.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExhibitionFolder {
	private String date;
	@SerializedName("img_url")
	private String imgUrl;
	private List<Poster> posters;

	public String getDate() {
		return date;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public List<Poster> getPosters() {
		return posters;
	}
}
