/*
 * Read-only ad with an image and a link_url string.
 */
package com.elvolio.agent.pojo;

public class WelcomeAds {
	private String image;
	private String link_url;

	public String getImage() {
		return image;
	}

	public String getLink_url() {
		return link_url;
	}
}
