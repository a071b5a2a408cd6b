/*
 * Read-only view of a client's transfer form as Gson returns it. It mirrors most fields of
 * TurnOrderInfo but under different keys, such as user_city and invest_limit where TurnOrderInfo
 * uses user_zone and user_invest_limit, so the two classes cannot parse each other's JSON as is.
 * Every value, age and store size included, is a string, and nothing here validates or converts
 * it.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class TurnOrderClient {
	private String name;
	private String age;
	private String sex;
	private String diploma;
	private String profession;
	@SerializedName("user_city")
	private String userCity;
	private String phone;
	private String wechat;
	@SerializedName("invest_limit")
	private String investLimit;
	@SerializedName("store_city")
	private String storeCity;
	@SerializedName("select_plan")
	private String selectPlan;
	@SerializedName("select_type")
	private String selectType;
	@SerializedName("store_size")
	private String storeSize;
	@SerializedName("invest_condition")
	private String investCondition;
	/**
	 * fond_cate_str maps to fondCateStr, while TurnOrderInfo has fondIndustry under
	 * user_fond_industry instead.
	 */
	@SerializedName("fond_cate_str")
	private String fondCateStr;
	private String suffer;
	private String other;

	public String getName() {
		return name;
	}

	public String getAge() {
		return age;
	}

	public String getSex() {
		return sex;
	}

	public String getDiploma() {
		return diploma;
	}

	public String getProfession() {
		return profession;
	}

	public String getUserCity() {
		return userCity;
	}

	public String getPhone() {
		return phone;
	}

	public String getWechat() {
		return wechat;
	}

	public String getInvestLimit() {
		return investLimit;
	}

	public String getStoreCity() {
		return storeCity;
	}

	public String getSelectPlan() {
		return selectPlan;
	}

	public String getSelectType() {
		return selectType;
	}

	public String getStoreSize() {
		return storeSize;
	}

	public String getInvestCondition() {
		return investCondition;
	}

	public String getFondCateStr() {
		return fondCateStr;
	}

	public String getSuffer() {
		return suffer;
	}

	public String getOther() {
		return other;
	}
}
