/*
 * Lucky bag entry read from JSON, with snake_case keys mapped through @SerializedName. Amounts
 * such as quota and fullValue, the times, and flags such as isSend and useStatus are all kept as
 * strings.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class LuckyBag {
	private String id;
	@SerializedName("relative_id")
	private String relativeId;
	private String name;
	@SerializedName("brand_name")
	private String brandName;
	private String logo;
	private String quota;
	@SerializedName("full_value")
	private String fullValue;
	private String description;
	@SerializedName("discount_des")
	private String discountDes;
	@SerializedName("expired_time")
	private String expiredTime;
	@SerializedName("investor_name")
	private String investorName;
	@SerializedName("investor_tel")
	private String investorTel;
	@SerializedName("is_send")
	private String isSend;
	/**
	 * SentLuckyBagPresenter overwrites this with the send date of the LuckyBagAndOthers group the
	 * bag came from while flattening. As a result, every bag from one group carries the same date.
	 */
	private String sendDate;
	/**
	 * An int with a setter, so code can reassign it after loading. It is 0 when the JSON omits it.
	 */
	private int type;
	@SerializedName("use_status")
	private String useStatus;
	@SerializedName("used_at_time")
	private String usedAtTime;
	/**
	 * False until setShowTitle changes it.
	 */
	private boolean showTitle;

	public String getId() {
		return id;
	}

	public String getRelativeId() {
		return relativeId;
	}

	public String getName() {
		return name;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getLogo() {
		return logo;
	}

	public String getQuota() {
		return quota;
	}

	public String getFullValue() {
		return fullValue;
	}

	public String getDescription() {
		return description;
	}

	public String getDiscountDes() {
		return discountDes;
	}

	public String getExpiredTime() {
		return expiredTime;
	}

	public String getInvestorName() {
		return investorName;
	}

	public String getInvestorTel() {
		return investorTel;
	}

	public String getIsSend() {
		return isSend;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public String getUsedAtTime() {
		return usedAtTime;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}
}
