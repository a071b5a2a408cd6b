/*
 * Wraps a LuckyBag list with two extra values whose field names differ from their keys: data fills
 * luckyBags, valid_num fills time and confirm_day fills sendDate.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckyBagAndOthers {
	@SerializedName("data")
	private List<LuckyBag> luckyBags;
	@SerializedName("valid_num")
	private int time;
	@SerializedName("confirm_day")
	private String sendDate;

	public List<LuckyBag> getLuckyBags() {
		return luckyBags;
	}

	public void setLuckyBags(List<LuckyBag> luckyBags) {
		this.luckyBags = luckyBags;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}
}
