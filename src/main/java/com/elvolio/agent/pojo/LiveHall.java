/*
 * Groups Live items into three lists, future, progress and past, with no key annotations. Each
 * getter returns the stored list itself, and a list that was never set stays null.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class LiveHall {
	private List<Live> future;
	private List<Live> progress;
	private List<Live> past;
	public List<Live> getFuture() {
		return future;
	}
	public void setFuture(List<Live> future) {
		this.future = future;
	}
	public List<Live> getProgress() {
		return progress;
	}
	public void setProgress(List<Live> progress) {
		this.progress = progress;
	}
	public List<Live> getPast() {
		return past;
	}
	public void setPast(List<Live> past) {
		this.past = past;
	}
	
}
