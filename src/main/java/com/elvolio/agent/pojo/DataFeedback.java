/*
 * Holds customer and activity statistics as strings, mostly behind plain accessors. getTotalData
 * returns totals when it is present. Otherwise it adds the four customer-category counts as
 * BigDecimal values, stores the sum in totals and returns it. getProtectCustomerText puts
 * protect_customers into a display sentence.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import java.math.BigDecimal;

public class DataFeedback {
	
	/**
	 * Comes from input or is filled by getTotalData. Once it is non-empty, it is never recomputed,
	 * even if the category counts change later.
	 */
	private String totals;
	private String normal_customers;
	private String primary_customers;
	private String key_customers;
	private String novalue_customers;
	private String protect_customers;
	private String self_imports;
	private String others;
	private String activity_invites;
	private String live_invites;
	private String activity_applies;
	private String store_inspects;
	private String contract_signs;
	public String getActivity_applies() {
		return activity_applies;
	}
	public void setActivity_applies(String activity_applies) {
		this.activity_applies = activity_applies;
	}
	public String getStore_inspects() {
		return store_inspects;
	}
	public void setStore_inspects(String store_inspects) {
		this.store_inspects = store_inspects;
	}
	public String getContract_signs() {
		return contract_signs;
	}
	public void setContract_signs(String contract_signs) {
		this.contract_signs = contract_signs;
	}
	public String getNormal_customers() {
		return normal_customers;
	}
	public void setNormal_customers(String normal_customers) {
		this.normal_customers = normal_customers;
	}
	public String getPrimary_customers() {
		return primary_customers;
	}
	public void setPrimary_customers(String primary_customers) {
		this.primary_customers = primary_customers;
	}
	public String getKey_customers() {
		return key_customers;
	}
	public void setKey_customers(String key_customers) {
		this.key_customers = key_customers;
	}
	public String getNovalue_customers() {
		return novalue_customers;
	}
	public void setNovalue_customers(String novalue_customers) {
		this.novalue_customers = novalue_customers;
	}
	/**
	 * Returns the raw field, which stays null or empty until input sets it or getTotalData has
	 * run.
	 */
	public String getTotals() {
		return totals;
	}
	/**
	 * 计算客户总数
	 */
	public String getTotalData() {
		// Empty counts are read as "0", so "10", "5", "" and "2" give "17". Decimals are kept, so
		// "1.5" plus "2" gives "3.5". Text that BigDecimal can't parse throws
		// NumberFormatException.
		if (TextUtils.isEmpty(totals)) {
			BigDecimal normal = new BigDecimal(TextUtils.isEmpty(normal_customers)?"0":normal_customers);
			BigDecimal primary = new BigDecimal(TextUtils.isEmpty(primary_customers)?"0":primary_customers);
			BigDecimal keyCus = new BigDecimal(TextUtils.isEmpty(key_customers)?"0":key_customers);
			BigDecimal novalueCus = new BigDecimal(TextUtils.isEmpty(novalue_customers)?"0":novalue_customers);
			// Storing the sum in totals makes getTotals return it too, and later calls skip the
			// addition.
			totals = normal.add(primary).add(keyCus).add(novalueCus).toString();
			return totals;
		}
		return totals;
	}
	public void setTotals(String totals) {
		this.totals = totals;
	}
	public String getSelf_imports() {
		return self_imports;
	}
	public void setSelf_imports(String self_imports) {
		this.self_imports = self_imports;
	}
	public String getActivity_invites() {
		return activity_invites;
	}
	public void setActivity_invites(String activity_invites) {
		this.activity_invites = activity_invites;
	}
	public String getLive_invites() {
		return live_invites;
	}
	public void setLive_invites(String live_invites) {
		this.live_invites = live_invites;
	}
	public String getOthers() {
		return others;
	}
	public void setOthers(String others) {
		this.others = others;
	}
	public String getProtect_customers() {
		return protect_customers;
	}
	
	/**
	 * Inserts protect_customers as it is, so a null value shows as the text "null" in the
	 * sentence.
	 */
	public String getProtectCustomerText(){
		return "说明：当前处于保护期的邀请客户为"+protect_customers+"人";
	}
	
	public void setProtect_customers(String protect_customers) {
		this.protect_customers = protect_customers;
	}
	
}
