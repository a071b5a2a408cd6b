package com.elvolio.agent.pojo;

/**
 * A refused request: {"status":false,"message":"..."}, the message being the text to show.
 */
public class ErrorResponse {
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
