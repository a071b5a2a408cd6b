/*
 * Holds one contact record and the values used to show and sort it. getName picks the first
 * non-empty of name, realname and nickname. getPinyin turns that name into an uppercase sort key
 * and caches it, and compareTo orders contacts by this key. Keys that don't start with A–Z get a
 * "#" prefix, and "#" sorts before "A", so those contacts come first. getTransPhone masks the
 * middle digits of username for display.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.elvolio.agent.util.PinyinUtil;

public class Contact implements Comparable<Contact> {
	private String letter;
	private String avatar;
	private int type;
	private String title;
	private String orders;
	private String zone;
	private String realname;
	private String id;
	private String nickname;
	private String is_public_tel;
	private String username;
	private String non_reversible;
	private String name;

	/**
	 * Only set by setTransPhone, and getTransPhone overwrites it on each call when username is
	 * non-empty.
	 */
	private String transPhone;

	public Contact() {
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns true only for type values 1, 5 and 6; the default 0 and every other value give
	 * false.
	 */
	public boolean isAgent() {
		return this.type == 1 || this.type == 5 || this.type == 6;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOrders() {
		return orders;
	}

	public void setOrders(String orders) {
		this.orders = orders;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getNickname() {
		// Falls back to realname when nickname is null or empty, so it returns null when both are
		// missing.
		return TextUtils.isEmpty(nickname) ? realname : nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_public_tel() {
		return is_public_tel;
	}

	public void setIs_public_tel(String is_public_tel) {
		this.is_public_tel = is_public_tel;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setTransPhone(String transPhone) {
		this.transPhone = transPhone;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * When username is empty, returns "" and leaves the field alone. Otherwise it overwrites any
	 * value from setTransPhone. Each run of 11 digits keeps its first 3 and last 4 digits, so
	 * "12345678901" becomes "123****8901". A username with no such run is returned unchanged.
	 */
	public String getTransPhone() {
		if (TextUtils.isEmpty(username)) {
			return "";
		}

		// 脱敏
		transPhone = username
				.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
		return transPhone;
	}

	public Contact(String is_public_tel, String username, String letter,
			String avatar, int type, String title, String orders, String zone,
			String realname, String id) {
		super();
		this.is_public_tel = is_public_tel;
		this.username = username;
		this.letter = letter;
		this.avatar = avatar;
		this.type = type;
		this.title = title;
		this.orders = orders;
		this.zone = zone;
		this.realname = realname;
		this.id = id;
	}

	/**
	 * Unlike the ten-argument constructor, this one also sets nickname and non_reversible. It
	 * removes every occurrence of "agent" from id, not only a prefix, so "agent42" becomes "42"; a
	 * null id stays null.
	 */
	public Contact(String is_public_tel, String username, String letter,
			String avatar, int type, String title, String orders, String zone,
			String realname, String nickname, String id, String non_reversible) {
		super();
		this.is_public_tel = is_public_tel;
		this.username = username;
		this.letter = letter;
		this.avatar = avatar;
		this.type = type;
		this.title = title;
		this.orders = orders;
		this.zone = zone;
		this.realname = realname;
		this.nickname = nickname;
		// strip the "agent" part from the id
		this.id = id != null ? id.replace("agent", "") : id;
		this.non_reversible = non_reversible;
	}

	private String pinyin;

	/**
	 * The key is computed once and then returned from the cache. Later changes to name, realname
	 * or nickname don't refresh it; only setPinyin does. An empty name gives "#".
	 */
	public String getPinyin() {
		if (TextUtils.isEmpty(pinyin)) {
			if (TextUtils.isEmpty(getName())) {
				pinyin = "#";
			} else {
				pinyin = PinyinUtil.toPinyinUpper(getName());
				if (pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
					pinyin = "#" + pinyin;
				}
			}
		}
		return pinyin;
	}

	/**
	 * Returns null when all three fields are null, or the empty nickname when that is the last
	 * fallback.
	 */
	public String getName() {
		if (!TextUtils.isEmpty(name)) {
			return name;
		} else if (!TextUtils.isEmpty(realname)) {
			return realname;
		} else {
			return nickname;
		}
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	@Override
	public int compareTo(Contact another) {
		// Plain case-sensitive string comparison of the two lazily built keys, so calling it fills
		// both caches.
		return this.getPinyin().compareTo(another.getPinyin());
	}

	public String getNon_reversible() {
		return non_reversible;
	}

	public void setNon_reversible(String non_reversible) {
		this.non_reversible = non_reversible;
	}

}
