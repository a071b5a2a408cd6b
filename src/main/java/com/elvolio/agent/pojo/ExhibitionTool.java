package com.elvolio.agent.pojo;

/**
 * iconRes and title are set only in the constructor; the class has no setters.
 */
public class ExhibitionTool {
	private int iconRes;
	private String title;

	public ExhibitionTool(int iconRes, String title) {
		this.iconRes = iconRes;
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}
}
