package com.elvolio.agent.pojo;

import android.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

public class Expert {
	private String id;
	private String name;
	private String logo;
	private String zone;
	private String duration;
	private String strong;
	@SerializedName("success_gather")
	private String successGather;
	@SerializedName("success_pro")
	private String successPro;
	@SerializedName("user_num")
	private String userNum;
	/**
	 * getSelect returns this same object, so callers set its value instead of replacing it.
	 */
	private ObservableBoolean select = new ObservableBoolean(false);

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getZone() {
		return zone;
	}

	public String getDuration() {
		return duration;
	}

	public String getStrong() {
		return strong;
	}

	public String getSuccessGather() {
		return successGather;
	}

	public String getSuccessPro() {
		return successPro;
	}

	public String getUserNum() {
		return userNum;
	}

	public ObservableBoolean getSelect() {
		return select;
	}
}
