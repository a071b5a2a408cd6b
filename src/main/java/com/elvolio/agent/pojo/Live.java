/*
 * Live session entry read from JSON; begin_time and list_img keep their wire names, and
 * brand_names maps to brandNames.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class Live {
	private String id;
	private String title;
	private String detail;
	private String begin_time;
	private String list_img;
	@SerializedName("brand_names")
	private String brandNames;
	/**
	 * Unlike the other JSON fields, type has a setter, so code can overwrite the value from the
	 * reply.
	 */
	private String type;
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean futureFirst;
	private boolean pastFirst;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getList_img() {
		return list_img;
	}

	public String getBrandNames() {
		return brandNames;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isFutureFirst() {
		return futureFirst;
	}

	public void setFutureFirst(boolean futureFirst) {
		this.futureFirst = futureFirst;
	}

	public boolean isPastFirst() {
		return pastFirst;
	}

	public void setPastFirst(boolean pastFirst) {
		this.pastFirst = pastFirst;
	}
}
