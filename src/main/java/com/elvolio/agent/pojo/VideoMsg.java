/*
 * Gson-read video section: a count kept as a string and the VideoList groups under brand.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class VideoMsg {
	private String count;
	private List<VideoList> brand;

	public String getCount() {
		return count;
	}

	public List<VideoList> getBrand() {
		return brand;
	}
}
