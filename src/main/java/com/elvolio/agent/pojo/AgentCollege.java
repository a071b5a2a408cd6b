package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the college page; recycleType 1 shows its courses as a grid, any other value as a list.
 */
public class AgentCollege {
	private String type;
	private List<Course> list;
	@SerializedName("recycle_type")
	private int recycleType;

	public String getType() {
		return type;
	}

	public List<Course> getList() {
		return list;
	}

	public int getRecycleType() {
		return recycleType;
	}
}
