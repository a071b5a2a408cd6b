/*
 * Holds a list of Contact, with a getter and no setter.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class ContactGroup {
	private List<Contact> list;

	public List<Contact> getList() {
		return list;
	}
}
