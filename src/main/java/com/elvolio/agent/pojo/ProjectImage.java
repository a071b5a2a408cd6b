package com.elvolio.agent.pojo;

/**
 * Parsed by fastjson from page JSON, so it has setters.
 */
public class ProjectImage {
	private String url;
	private String selected;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}
}
