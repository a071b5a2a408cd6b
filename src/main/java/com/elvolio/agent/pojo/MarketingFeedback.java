/*
 * Marketing feedback grouped under one date. Each entry carries an avatar, a nickname, a zone, a
 * brand and its own date.
 */
package com.elvolio.agent.pojo;

import java.util.List;

public class MarketingFeedback {
	private String date;
	private List<Entity> list;

	public String getDate() {
		return date;
	}

	public List<Entity> getList() {
		return list;
	}

	public static class Entity {
		private String avatar;
		private String nickname;
		private String zone;
		private String brand;
		private String date;

		public String getAvatar() {
			return avatar;
		}

		public String getNickname() {
			return nickname;
		}

		public String getZone() {
			return zone;
		}

		public String getBrand() {
			return brand;
		}

		public String getDate() {
			return date;
		}

		/**
		 * date is the only Entity field with a setter, so code can overwrite an entry's date after
		 * loading.
		 */
		public void setDate(String date) {
			this.date = date;
		}
	}
}
