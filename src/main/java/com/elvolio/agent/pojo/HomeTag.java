package com.elvolio.agent.pojo;

/**
 * A news tab of the home page; page is the next page to load, kept on the client.
 */
public class HomeTag {
	private String id;
	private String contents;
	private int page;

	public String getId() {
		return id;
	}

	public String getContents() {
		return contents;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
