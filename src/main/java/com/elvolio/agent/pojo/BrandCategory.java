/*
 * Category tree node; children holds nested categories of the same type and is null when the reply
 * omits it.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class BrandCategory {
	private String id;
	private String name;
	private List<BrandCategory> children;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<BrandCategory> getChildren() {
		return children;
	}
}
