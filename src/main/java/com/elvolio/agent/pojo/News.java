/*
 * News item whose fields keep their JSON key names. Counts such as comments, views and zans, and
 * the is_new flag, are strings.
 */
package com.elvolio.agent.pojo;

public class News {
	private String id;
	private String title;
	private String summary;
	private String author;
	private String comments;
	private String views;
	private String zans;
	private String list_img;
	private String is_new;
	private String dataCount;
	/**
	 * firstTitle is the only field with a setter. It starts false and is set by code after loading
	 * rather than taken from a mapped key.
	 */
	private boolean firstTitle;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getAuthor() {
		return author;
	}

	public String getComments() {
		return comments;
	}

	public String getViews() {
		return views;
	}

	public String getZans() {
		return zans;
	}

	public String getList_img() {
		return list_img;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getDataCount() {
		return dataCount;
	}

	public boolean isFirstTitle() {
		return firstTitle;
	}

	public void setFirstTitle(boolean firstTitle) {
		this.firstTitle = firstTitle;
	}
}
