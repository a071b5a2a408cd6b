package com.elvolio.agent.pojo;

/**
 * Lesson entry holding id, image, subject and view, all strings read as given, with no setters.
 */
public class Lesson {
	private String id;
	private String image;
	private String subject;
	private String view;

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getSubject() {
		return subject;
	}

	public String getView() {
		return view;
	}
}
