/*
 * Gson-read ticket for an activity, with a video id, title, time, status and type, three sign
 * flags, and a groupTitle that callers may set afterwards.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class Ticket {
	@SerializedName("activity_id")
	private String activityId;
	@SerializedName("video_id")
	private String videoId;
	private String title;
	private String time;
	private String status;
	@SerializedName("ticket_type")
	private String ticketType;
	/**
	 * Primitive booleans, so a missing sign, can_sign or over key reads as false.
	 */
	private boolean sign;
	@SerializedName("can_sign")
	private boolean canSign;
	private boolean over;
	/**
	 * groupTitle has no SerializedName, so its JSON key, if any, is groupTitle itself.
	 */
	private String groupTitle;

	public String getActivityId() {
		return activityId;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getStatus() {
		return status;
	}

	public String getTicketType() {
		return ticketType;
	}

	public boolean getSign() {
		return sign;
	}

	public boolean getCanSign() {
		return canSign;
	}

	public boolean getOver() {
		return over;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}
}
