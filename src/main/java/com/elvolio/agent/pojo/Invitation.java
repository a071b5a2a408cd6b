/*
 * Every field except invite_id has only a setter and is written into the request. invite_id has
 * only a getter, so it stays null until a reply is read into an instance.
 */
package com.elvolio.agent.pojo;

/**
 * Sent as the JSON body that creates an invitation; the reply carries invite_id.
 */
public class Invitation {
	private String agent_id;
	private String uid;
	private String type;
	private String post_id;
	private String status;
	private String inspect_time;
	private String invite_id;

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setInspect_time(String inspect_time) {
		this.inspect_time = inspect_time;
	}

	public String getInvite_id() {
		return invite_id;
	}
}
