/*
 * Read-only update check answer: upgrade and force flags, a download URL and a comment, all
 * strings, none parsed here.
 */
package com.elvolio.agent.pojo;

public class Version {
	private String upgrade;
	private String force;
	private String downurl;
	private String comment;

	public String getUpgrade() {
		return upgrade;
	}

	public String getForce() {
		return force;
	}

	public String getDownurl() {
		return downurl;
	}

	public String getComment() {
		return comment;
	}
}
