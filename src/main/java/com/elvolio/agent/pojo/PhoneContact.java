/*
 * Models one contact row for data binding. getPinyin caches a computed sort key.
 * getObservablePhone and getCanInvite move the raw phone and can_invite strings into observables
 * on first read and then null the raw fields. compareTo orders contacts by the pinyin key.
 */
package com.elvolio.agent.pojo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.util.PinyinUtil;

public class PhoneContact implements Comparable<PhoneContact> {
	private String name;
	private String phone;
	@SerializedName("ID")
	private String id;
	private String pinyin;
	private Uri uri;
	private int type;

	/**
	 * Starts true; the boolean constructor or a later can_invite value overrides it.
	 */
	private ObservableBoolean canInvite = new ObservableBoolean(true);
	private String can_invite;
	private ObservableBoolean selected = new ObservableBoolean(false);

	public PhoneContact() {

	}

	public PhoneContact(boolean canInvite) {
		this.canInvite.set(canInvite);
	}

	/**
	 * Computed once and kept in pinyin. An empty name gives '#'; otherwise the key is the
	 * uppercase pinyin, prefixed with '#' when its first char is outside A to Z, so '9ABC' becomes
	 * '#9ABC'.
	 */
	public String getPinyin() {
		if (TextUtils.isEmpty(pinyin)) {
			if (TextUtils.isEmpty(name)) {
				pinyin = "#";
			} else {
				pinyin = PinyinUtil.toPinyinUpper(name);
				if (pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
					pinyin = "#" + pinyin;
				}
			}
		}
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private ObservableField<String> observablePhone;

	/**
	 * The first call wraps phone, or '' when it is empty, and then clears phone, so from then on
	 * the number lives only in the returned field.
	 */
	public ObservableField<String> getObservablePhone() {
		if (observablePhone == null) {
			if (TextUtils.isEmpty(phone)) {
				observablePhone = new ObservableField<String>("");
			} else {
				observablePhone = new ObservableField<String>(phone);
				phone = null;
			}
		}
		return observablePhone;
	}

	public void setObservablePhone(ObservableField<String> observablePhone) {
		this.observablePhone = observablePhone;
	}

	/**
	 * Consumes can_invite once: '1' sets true, any other non-empty value sets false, and the
	 * string is then nulled. While it is empty, the current flag is returned unchanged.
	 */
	public ObservableBoolean getCanInvite() {
		if (!TextUtils.isEmpty(can_invite)) {
			canInvite.set("1".equals(can_invite));
			can_invite = null;
		}
		return canInvite;
	}

	public void setCanInvite(ObservableBoolean canInvite) {
		this.canInvite = canInvite;
	}

	private ObservableField<String> error;

	public ObservableField<String> getError() {
		if (error == null) {
			error = new ObservableField<String>("");
		}
		return error;
	}

	public void setError(ObservableField<String> error) {
		this.error = error;
	}

	public ObservableBoolean getSelected() {
		return selected;
	}

	public void setSelected(ObservableBoolean selected) {
		this.selected = selected;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Plain String comparison by char code, so keys prefixed with '#' (0x23) sort before letters
	 * ('A' is 0x41).
	 */
	@Override
	public int compareTo(PhoneContact another) {
		return getPinyin().compareTo(another.getPinyin());
	}

}
