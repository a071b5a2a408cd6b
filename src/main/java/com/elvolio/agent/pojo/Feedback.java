/*
 * Every field has only a setter, and images stays null unless setImages is called.
 */
package com.elvolio.agent.pojo;

/**
 * JSON body of a feedback submission.
 */
public class Feedback {
	private String agent_id;
	private int type;
	private String content;
	private String[] images;

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImages(String[] images) {
		this.images = images;
	}
}
