/*
 * Gson-read red packet record whose string fields come back as stored, except money, which only
 * leaves as styled text.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;

import com.elvolio.agent.util.SpanBuilder;
import com.google.gson.annotations.SerializedName;

public class RedPackage {
	private String id;
	private String uid;
	@SerializedName("customer_name")
	private String customerName;
	private String username;
	@SerializedName("active_time")
	private String activeTime;
	private String money;

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getUsername() {
		return username;
	}

	public String getActiveTime() {
		return activeTime;
	}

	/**
	 * money is never returned raw: the builder starts with ￥, calls setProportion(0.5f), then
	 * appends money; e.g. "8.8" gives ￥ followed by 8.8.
	 */
	public SpannableStringBuilder getMoney() {
		return SpanBuilder.spanned("￥").setProportion(0.5f).append(money).create();
	}
}
