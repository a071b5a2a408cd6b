/*
 * Holds three counts as strings (waits, completes, cancels) with plain accessors; callers must
 * parse them into numbers themselves.
 */
package com.elvolio.agent.pojo;

public class ContractNum {
	private String waits;
	private String completes;
	private String cancels;

	public String getWaits() {
		return waits;
	}

	public void setWaits(String waits) {
		this.waits = waits;
	}

	public String getCompletes() {
		return completes;
	}

	public void setCompletes(String completes) {
		this.completes = completes;
	}

	public String getCancels() {
		return cancels;
	}

	public void setCancels(String cancels) {
		this.cancels = cancels;
	}
}
