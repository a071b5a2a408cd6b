package com.elvolio.agent.pojo;

import java.util.List;

public class Contacts2 {
	private List<Contact> list;

	public List<Contact> getList() {
		return list;
	}
}
