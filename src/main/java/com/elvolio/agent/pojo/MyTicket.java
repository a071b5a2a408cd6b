/*
 * Holds three Ticket lists. Only notStart carries a key annotation, read from no_start, and any
 * list that was never set stays null.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTicket {
	private List<Ticket> starting;
	@SerializedName("no_start")
	private List<Ticket> notStart;
	private List<Ticket> end;
	public List<Ticket> getStarting() {
		return starting;
	}
	public void setStarting(List<Ticket> starting) {
		this.starting = starting;
	}
	public List<Ticket> getNotStart() {
		return notStart;
	}
	public void setNotStart(List<Ticket> notStart) {
		this.notStart = notStart;
	}
	public List<Ticket> getEnd() {
		return end;
	}
	public void setEnd(List<Ticket> end) {
		this.end = end;
	}
}
