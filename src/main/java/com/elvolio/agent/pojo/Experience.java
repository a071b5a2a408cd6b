/*
 * Experience history: an overall total plus a list of months, and each month holds its own total
 * and its entries. All totals are strings taken from the reply and are never summed on the client.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Experience {
	private String total;
	private List<Month> list;

	public String getTotal() {
		return total;
	}

	public List<Month> getList() {
		return list;
	}

	public static class Month {
		private String month;
		private String total;
		private List<Entity> list;

		public String getMonth() {
			return month;
		}

		public String getTotal() {
			return total;
		}

		public List<Entity> getList() {
			return list;
		}
	}

	/**
	 * month and total are copied from its Month onto the first entry of each month.
	 */
	public static class Entity {
		@SerializedName("created_at")
		private String createdAt;
		private String num;
		private String title;
		/**
		 * month and total are the only Entity fields with setters. They stay null on any entry
		 * that nothing has copied them onto.
		 */
		private String month;
		private String total;

		public String getCreatedAt() {
			return createdAt;
		}

		public String getNum() {
			return num;
		}

		public String getTitle() {
			return title;
		}

		public String getMonth() {
			return month;
		}

		public void setMonth(String month) {
			this.month = month;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}
	}
}
