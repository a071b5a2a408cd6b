/*
 * Client search result: results is a string from the reply, and customer_list holds the matching
 * clients and can be replaced through its setter.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class ClientSearch {
	private String results;
	private List<Client> customer_list;

	public String getResults() {
		return results;
	}

	public List<Client> getCustomer_list() {
		return customer_list;
	}

	public void setCustomer_list(List<Client> customer_list) {
		this.customer_list = customer_list;
	}
}
