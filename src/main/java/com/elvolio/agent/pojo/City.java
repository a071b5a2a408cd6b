package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.elvolio.agent.util.PinyinUtil;

import java.util.List;

/**
 * Zone entry (province with its cities, or a city). Gson reads it from the server and fastjson
 * writes and reads it in ZoneCache, so each field has a getter and a setter. Sorts by pinyin.
 */
public class City implements Comparable<City> {
	private String id;
	private String name;
	private String pinyin;
	private List<City> cityList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public List<City> getCityList() {
		return cityList;
	}

	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}

	/**
	 * Without a pinyin from the server it is made once from the name, upper case.
	 */
	public String getPinyin() {
		if (TextUtils.isEmpty(pinyin)) {
			pinyin = PinyinUtil.toPinyinUpper(name);
		}
		return pinyin;
	}

	@Override
	public int compareTo(City another) {
		return getPinyin().compareTo(another.getPinyin());
	}
}
