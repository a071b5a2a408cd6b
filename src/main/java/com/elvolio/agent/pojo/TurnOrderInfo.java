/*
 * Collects a client transfer form in one mutable bean that is both a Gson body and a Parcelable.
 * Callers fill fields through setters, the object moves between components by writeToParcel and
 * the Parcel constructor, and Gson writes each field under its SerializedName key. The four id
 * fields have setters but no getters, so from outside they are only set, then leave through JSON
 * or the parcel. All 21 fields are strings and none is checked here.
 */
package com.elvolio.agent.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Transfer form filled over four screens (carried as the "info" extra) and sent as the JSON body.
 */
public class TurnOrderInfo implements Parcelable {
	@SerializedName("turn_agent_id")
	private String turnAgentId;
	@SerializedName("consent_turn_agent_id")
	private String consentTurnAgentId;
	@SerializedName("by_turn_user_id")
	private String byTurnUserId;
	@SerializedName("brand_id")
	private String brandId;
	/**
	 * Field names differ from wire keys: name is sent as user_name, sex as user_gender and city as
	 * user_zone; renaming a field keeps the JSON unchanged as long as its annotation stays.
	 */
	@SerializedName("user_name")
	private String name;
	@SerializedName("user_age")
	private String age;
	@SerializedName("user_gender")
	private String sex;
	@SerializedName("user_diploma")
	private String diploma;
	@SerializedName("user_profession")
	private String profession;
	@SerializedName("user_zone")
	private String city;
	@SerializedName("user_phone")
	private String phone;
	@SerializedName("user_wechat")
	private String wechat;
	@SerializedName("user_invest_limit")
	private String investLimit;
	@SerializedName("user_store_city")
	private String storeCity;
	@SerializedName("user_select_plan")
	private String selectPlan;
	@SerializedName("user_select_type")
	private String selectType;
	@SerializedName("user_store_size")
	private String storeSize;
	@SerializedName("user_invest_condition")
	private String investCondition;
	@SerializedName("user_fond_industry")
	private String fondIndustry;
	@SerializedName("user_is_suffer")
	private String suffer;
	@SerializedName("user_other")
	private String other;

	/**
	 * Needed because declaring the Parcel constructor removes Java's default one.
	 */
	public TurnOrderInfo() {
	}

	/**
	 * Setter with no getter; the value is read back only by Gson and writeToParcel.
	 */
	public void setTurnAgentId(String turnAgentId) {
		this.turnAgentId = turnAgentId;
	}

	public void setConsentTurnAgentId(String consentTurnAgentId) {
		this.consentTurnAgentId = consentTurnAgentId;
	}

	public void setByTurnUserId(String byTurnUserId) {
		this.byTurnUserId = byTurnUserId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * From here on each form field has both getter and setter, so values set earlier can be read
	 * back before sending.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getDiploma() {
		return diploma;
	}

	public void setDiploma(String diploma) {
		this.diploma = diploma;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getInvestLimit() {
		return investLimit;
	}

	public void setInvestLimit(String investLimit) {
		this.investLimit = investLimit;
	}

	public String getStoreCity() {
		return storeCity;
	}

	public void setStoreCity(String storeCity) {
		this.storeCity = storeCity;
	}

	public String getSelectPlan() {
		return selectPlan;
	}

	public void setSelectPlan(String selectPlan) {
		this.selectPlan = selectPlan;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getStoreSize() {
		return storeSize;
	}

	public void setStoreSize(String storeSize) {
		this.storeSize = storeSize;
	}

	public String getInvestCondition() {
		return investCondition;
	}

	public void setInvestCondition(String investCondition) {
		this.investCondition = investCondition;
	}

	public String getFondIndustry() {
		return fondIndustry;
	}

	public void setFondIndustry(String fondIndustry) {
		this.fondIndustry = fondIndustry;
	}

	public String getSuffer() {
		return suffer;
	}

	public void setSuffer(String suffer) {
		this.suffer = suffer;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * Reads the 21 strings in exactly the order writeToParcel writes them; Parcel keeps no field
	 * names, so moving or adding a line on one side only shifts values, e.g. reading age before
	 * name would put the name into age and the age into sex.
	 */
	protected TurnOrderInfo(Parcel in) {
		turnAgentId = in.readString();
		consentTurnAgentId = in.readString();
		byTurnUserId = in.readString();
		brandId = in.readString();
		name = in.readString();
		age = in.readString();
		sex = in.readString();
		diploma = in.readString();
		profession = in.readString();
		city = in.readString();
		phone = in.readString();
		wechat = in.readString();
		investLimit = in.readString();
		storeCity = in.readString();
		selectPlan = in.readString();
		selectType = in.readString();
		storeSize = in.readString();
		investCondition = in.readString();
		fondIndustry = in.readString();
		suffer = in.readString();
		other = in.readString();
	}

	@Override
	public int describeContents() {
		// 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null, so fields never set travel as null and come back as null after
		// the trip.
		dest.writeString(turnAgentId);
		dest.writeString(consentTurnAgentId);
		dest.writeString(byTurnUserId);
		dest.writeString(brandId);
		dest.writeString(name);
		dest.writeString(age);
		dest.writeString(sex);
		dest.writeString(diploma);
		dest.writeString(profession);
		dest.writeString(city);
		dest.writeString(phone);
		dest.writeString(wechat);
		dest.writeString(investLimit);
		dest.writeString(storeCity);
		dest.writeString(selectPlan);
		dest.writeString(selectType);
		dest.writeString(storeSize);
		dest.writeString(investCondition);
		dest.writeString(fondIndustry);
		dest.writeString(suffer);
		dest.writeString(other);
	}

	/**
	 * Parcelable needs this public static CREATOR field; Android uses it to rebuild the object
	 * through the Parcel constructor.
	 */
	public static final Creator<TurnOrderInfo> CREATOR = new Creator<TurnOrderInfo>() {
		@Override
		public TurnOrderInfo createFromParcel(Parcel in) {
			return new TurnOrderInfo(in);
		}

		@Override
		public TurnOrderInfo[] newArray(int size) {
			// Empty array of the requested size, used when a parcel holds an array of these.
			return new TurnOrderInfo[size];
		}
	};
}
