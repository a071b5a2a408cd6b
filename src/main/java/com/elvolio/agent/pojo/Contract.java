/*
 * Holds one contract's fields as strings, with display helpers for the money fields and the signer
 * label. getAmountFormat, getFirstMoneyFormat and getLastMoneyFormat remove commas and pass the
 * digits to CommonUtils.formatCurrency; each returns "" when its field is null.
 */
package com.elvolio.agent.pojo;

import com.elvolio.agent.util.CommonUtils;

public class Contract {
	private String id;
	private String brand_name;
	private String contract_name;
	private String amount;
	private String create_id;
	private String contract_no;
	private String first_money;
	private String last_money;

	public Contract() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	/**
	 * Builds two lines: fixed text, then brand_name followed by a suffix; a null brand_name
	 * appears as the text "null".
	 */
	public String getCreatedName() {
		return "示例公司法务代表\n" + brand_name + "法务代表";
	}

	public String getContract_name() {
		return contract_name;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public String getAmount() {
		return amount;
	}
	/**
	 * Commas are stripped first, so a grouped value like "1,200,000" reaches formatCurrency as
	 * "1200000". An empty string passes the null check and is sent on as "".
	 */
	public String getAmountFormat() {
		if (amount == null) {
			return "";
		}
		return CommonUtils.formatCurrency(amount.replace(",", ""));
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreate_id() {
		return create_id;
	}

	public void setCreate_id(String create_id) {
		this.create_id = create_id;
	}

	public String getContract_no() {
		return contract_no;
	}

	public void setContract_no(String contract_no) {
		this.contract_no = contract_no;
	}

	public String getFirst_money() {
		return first_money;
	}
	/**
	 * Same steps as getAmountFormat, applied to first_money.
	 */
	public String getFirstMoneyFormat() {
		if (first_money == null) {
			return "";
		}
		return CommonUtils.formatCurrency(first_money.replace(",", ""));
	}

	public void setFirst_money(String first_money) {
		this.first_money = first_money;
	}

	public String getLast_money() {
		return last_money;
	}
	/**
	 * Same steps as getAmountFormat, applied to last_money.
	 */
	public String getLastMoneyFormat() {
		if (last_money == null) {
			return "";
		}
		return CommonUtils.formatCurrency(last_money.replace(",", ""));
	}

	public void setLast_money(String last_money) {
		this.last_money = last_money;
	}
}
