package com.elvolio.agent.pojo;

/**
 * Also parsed by fastjson from page JSON, so it has setters.
 */
public class Poster {
	private String id;
	private String image;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
