/*
 * Holds one inspection order as Gson fills it from the JSON keys named in the annotations, keeping
 * every value except status as a raw string. Plain getters return those strings. getInspectTime,
 * getPayWayName, getStatusTip and getStatusText turn the stored codes into Chinese display text
 * each time they are called, and nothing is cached. getStatusTip reads its colors through
 * App.getInstance(), so it needs the application object to exist.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.util.DateUtil;

public class InspectionOrder {
	@SerializedName("order_no")
	private String orderNo;
	/**
	 * The JSON key id fills invitationId, not a field called id.
	 */
	@SerializedName("id")
	private String invitationId;
	@SerializedName("non_reversible")
	private String nonReversible;
	@SerializedName("brand_name")
	private String brandName;
	@SerializedName("user_name")
	private String userName;
	@SerializedName("user_phone")
	private String userPhone;
	@SerializedName("agent_name")
	private String agentName;
	@SerializedName("agent_phone")
	private String agentPhone;
	@SerializedName("payment")
	private String payment;
	@SerializedName("pay_way")
	private String payWay;
	@SerializedName("store_name")
	private String storeName;
	@SerializedName("store_addr")
	private String storeAddress;
	@SerializedName("inspect_time")
	private String inspectTime;
	/**
	 * Being an int, a missing status key leaves 0, which none of the status switches match.
	 */
	@SerializedName("status")
	private int status;//1:成功 2：未到 3：待考察 4：待确认
	@SerializedName("remain_time")
	private String remainTime;
	/**
	 * Carries no key annotation, unlike agentPhone above it.
	 */
	private String agentTel;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentPhone() {
		return agentPhone;
	}

	public void setAgentPhone(String agentPhone) {
		this.agentPhone = agentPhone;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getPayWay() {
		return payWay;
	}

	/**
	 * Compares with the literal first, so a null or unknown payWay falls through to the 其他 label
	 * instead of throwing; for example, 'weixin' gives 使用微信支付.
	 */
	public String getPayWayName() {
		if ("ali".equals(payWay)) {
			return "使用支付宝支付";
		} else if ("weixin".equals(payWay)) {
			return "使用微信支付";
		} else if ("unionpay".equals(payWay)) {
			return "使用银联支付";
		} else if ("score".equals(payWay)) {
			return "使用积分支付";
		} else if ("red_packet".equals(payWay)) {
			return "使用红包支付";
		} else if ("mix".equals(payWay)) {
			return "使用混合支付";
		}
		return "使用其他支付方式";
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	/**
	 * Treats inspectTime as seconds since the epoch: '1500000000' becomes 1500000000000 ms and is
	 * formatted as yyyy-MM-dd HH:mm:ss. A null or non-numeric value makes Long.valueOf throw, and
	 * the catch then returns the raw string unchanged.
	 */
	public String getInspectTime() {
		try {
			return DateUtil
					.formatMillis(Long.valueOf(inspectTime) * 1000,
							"yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			return inspectTime;
		}
	}

	public void setInspectTime(String inspectTime) {
		this.inspectTime = inspectTime;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Builds a one-color label for each status and fetches that color from resources on every
	 * call. Status 3 splices in remainTime, so '5' reads 离考察还剩：5天. Any status outside 1 to 4,
	 * including the default 0, returns null.
	 */
	public SpannableStringBuilder getStatusTip() {
		switch (status) {
		case 1:
			return SpanBuilder
					.spanned("成功到票")
					.color(App.getInstance().getResources()
							.getColor(R.color.green)).build();
		case 2:
			return SpanBuilder
					.spanned("未到门店参加有效考察")
					.color(App.getInstance().getResources()
							.getColor(R.color.light_gray)).build();
		case 3:
			return SpanBuilder
					.spanned("离考察还剩：" + remainTime
							+ "天")
					.color(App.getInstance().getResources().getColor(R.color.red))
					.build();
		case 4:
			return SpanBuilder
					.spanned("待确认到票")
					.color(App.getInstance().getResources()
							.getColor(R.color.yellow)).build();
		}
		return null;
	}

	/**
	 * Covers the same four cases as getStatusTip but as plain text, with different wording for 2
	 * and 3. Any other value gives an empty string rather than null.
	 */
	public String getStatusText() {
		switch (status) {
		case 1:
			return "成功到票";
		case 2:
			return "实际未到票";
		case 3:
			return "暂未考察";
		case 4:
			return "待确认到票";
		}
		return "";
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public String getNonReversible() {
		return nonReversible;
	}

	public void setNonReversible(String nonReversible) {
		this.nonReversible = nonReversible;
	}

	public String getAgentTel() {
		return agentTel;
	}

	public void setAgentTel(String agentTel) {
		this.agentTel = agentTel;
	}

}
