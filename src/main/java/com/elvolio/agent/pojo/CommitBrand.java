/*
 * Field names stay in snake_case so they serialize directly to the JSON keys. uid and
 * categorys1_id can only be written, category and commit_time can only be read, and the other
 * fields have both a getter and a setter.
 */
package com.elvolio.agent.pojo;

/**
 * Sent as the JSON body of a brand submission and read back in the submission log.
 */
public class CommitBrand {
	/**
	 * Has a setter and no getter; it only goes out in the request body.
	 */
	private String uid;
	private String brand_name;
	private String categorys1_id;
	private String category;
	private String realname;
	private String duties;
	private String mobile;
	private String introduce;
	/**
	 * No setter exists, so only an instance filled from a reply carries a value.
	 */
	private String commit_time;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public void setCategorys1_id(String categorys1_id) {
		this.categorys1_id = categorys1_id;
	}

	public String getCategory() {
		return category;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getDuties() {
		return duties;
	}

	public void setDuties(String duties) {
		this.duties = duties;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getCommit_time() {
		return commit_time;
	}
}
