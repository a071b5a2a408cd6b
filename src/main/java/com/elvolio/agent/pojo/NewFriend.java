/*
 * New friend entry read as strings. relation is the only field with a setter, so it can change
 * after loading while the other fields stay as the reply gave them.
 */
package com.elvolio.agent.pojo;

public class NewFriend {
	private String id;
	private String name;
	private String logo;
	private String gender;
	private String zone;
	private String type;
	private String relation;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getGender() {
		return gender;
	}

	public String getZone() {
		return zone;
	}

	public String getType() {
		return type;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}
}
