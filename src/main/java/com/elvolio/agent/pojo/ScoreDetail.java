/*
 * Gson-read score history line: a creation time, a num_des text and a type, each a read-only
 * string.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class ScoreDetail {
	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("num_des")
	private String numDes;
	private String type;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getNumDes() {
		return numDes;
	}

	public String getType() {
		return type;
	}
}
