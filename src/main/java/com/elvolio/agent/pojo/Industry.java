package com.elvolio.agent.pojo;

import java.io.Serializable;

/**
 * Serializable so that User can write its list into a Parcel.
 */
public class Industry implements Serializable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
