/*
 * Maker entry whose contact details are plain strings. recommended and selected are the only
 * fields with setters; both start false, so code can mark an entry after loading.
 */
package com.elvolio.agent.pojo;

public class Maker {
	private String id;
	private String name;
	private String title;
	private String tel;
	private String address;
	private boolean recommended;
	private boolean selected;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}

	public boolean isRecommended() {
		return recommended;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
