/*
 * Gson-read reminder about a client: avatar, name, nickname, the remind_des text and a date.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class RemindClient {
	private String avatar;
	private String name;
	private String nickname;
	@SerializedName("remind_des")
	private String remindDes;
	private String date;

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getRemindDes() {
		return remindDes;
	}

	public String getDate() {
		return date;
	}

	/**
	 * date alone has a setter, so it can be replaced after parsing.
	 */
	public void setDate(String date) {
		this.date = date;
	}
}
