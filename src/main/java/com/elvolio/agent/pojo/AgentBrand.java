package com.elvolio.agent.pojo;

import java.io.Serializable;

/**
 * Serializable so that User can write its list into a Parcel.
 */
public class AgentBrand implements Serializable {
	private String agent_id;
	private String brand_id;
	private String status;

	public String getAgent_id() {
		return agent_id;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getStatus() {
		return status;
	}
}
