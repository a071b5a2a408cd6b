package com.elvolio.agent.pojo;

/**
 * The envelope of every server reply: {"status":true|false,"message":...}. With status true the
 * message carries the payload; with status false GsonResponseBodyConverter reads it as the error
 * text instead.
 */
public class BaseBean<T> {
	private boolean status;
	private T message;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public T getMessage() {
		return message;
	}

	public void setMessage(T message) {
		this.message = message;
	}
}
