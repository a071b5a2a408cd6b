/*
 * Gson-read named group holding a list of Video entries; the list is null when absent.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class VideoList {
	private String name;
	private List<Video> videos;

	public String getName() {
		return name;
	}

	public List<Video> getVideos() {
		return videos;
	}
}
