/*
 * Contract order read from JSON, with snake_case keys mapped to camelCase fields through
 * @SerializedName. Every amount is stored as a string; writeOff is the only method that parses
 * one.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ContractOrder {
	@SerializedName("order_no")
	private String orderNo;
	@SerializedName("contract_no")
	private String contractNo;
	@SerializedName("brand_name")
	private String brandName;
	@SerializedName("league_type_name")
	private String leagueTypeName;
	@SerializedName("user_name")
	private String userName;
	@SerializedName("user_phone")
	private String userPhone;
	@SerializedName("agent_name")
	private String agentName;
	@SerializedName("agent_phone")
	private String agentPhone;
	@SerializedName("total_amount")
	private String totalAmount;
	@SerializedName("total_pay")
	private String totalPay;
	/**
	 * discounts, residual and status need no annotation because their JSON keys equal the field
	 * names.
	 */
	private String discounts;
	private String residual;
	private String status;
	@SerializedName("status_text")
	private String statusText;
	@SerializedName("produce_time")
	private String produceTime;
	@SerializedName("settle_time")
	private String settleTime;

	public String getOrderNo() {
		return orderNo;
	}

	public String getContractNo() {
		return contractNo;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getLeagueTypeName() {
		return leagueTypeName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public String getAgentName() {
		return agentName;
	}

	public String getAgentPhone() {
		return agentPhone;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getTotalPay() {
		return totalPay;
	}

	public String getDiscounts() {
		return discounts;
	}

	public String getResidual() {
		return residual;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getProduceTime() {
		return produceTime;
	}

	public String getSettleTime() {
		return settleTime;
	}

	/**
	 * True once nothing is left to pay (residual empty or zero): the order can then be written off.
	 */
	public boolean writeOff() {
		// signum ignores scale, so "0.00" counts as zero just like "0", while "12.50" gives 1 and
		// returns false. A negative residual also returns false, and text that is not a number
		// throws NumberFormatException.
		return TextUtils.isEmpty(residual) || new BigDecimal(residual).signum() == 0;
	}
}
