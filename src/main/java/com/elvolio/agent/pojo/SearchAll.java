/*
 * Gson-read search result split into activities, brands, a second Brand list under trench, one
 * VideoMsg and news; any absent section stays null.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class SearchAll {
	private List<Activity> activity;
	private List<Brand> brand;
	private List<Brand> trench;
	private VideoMsg video;
	private List<News> news;

	public List<Activity> getActivity() {
		return activity;
	}

	public List<Brand> getBrand() {
		return brand;
	}

	public List<Brand> getTrench() {
		return trench;
	}

	public VideoMsg getVideo() {
		return video;
	}

	public List<News> getNews() {
		return news;
	}
}
