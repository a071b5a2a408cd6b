/*
 * Gives its subclasses a type, which defaults to 2, and a last flag. It also nests three of them:
 * User with timestamp-formatting getters, Total with one count, and MyProtectCard, which is itself
 * a ProtectCard plus a user and a list of cards. Because all share this base, instances of
 * different kinds can sit in one ProtectCardBase collection.
 */
package com.elvolio.agent.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.util.DateUtil;

import java.util.List;

public class ProtectCardBase {
	public static class User extends ProtectCardBase {
		private String name;
		private String avatar;
		private String zone;
		@SerializedName("register_at")
		private String registerAt;
		@SerializedName("last_login_at")
		private String lastLoginAt;
		@SerializedName("protect_at")
		private String protectAt;
		@SerializedName("residue_at")
		private String residueAt;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getZone() {
			return zone;
		}

		public void setZone(String zone) {
			this.zone = zone;
		}

		/**
		 * Parses registerAt as seconds and formats it as yyyy-MM-dd; a null or non-numeric value
		 * comes back raw.
		 */
		public String getRegisterAt() {
			try {
				return DateUtil.formatMillis(
						Long.valueOf(registerAt) * 1000, "yyyy-MM-dd");
			} catch (Exception e) {
				return registerAt;
			}
		}

		public void setRegisterAt(String registerAt) {
			this.registerAt = registerAt;
		}

		/**
		 * An empty value or '0' is caught before parsing and shown as 未登录, so a zero timestamp is
		 * never formatted as the epoch date. Other values follow the same rules as registerAt.
		 */
		public String getLastLoginAt() {
			if (TextUtils.isEmpty(lastLoginAt) || "0".equals(lastLoginAt)) {
				return "未登录";
			}
			try {
				return DateUtil.formatMillis(
						Long.valueOf(lastLoginAt) * 1000, "yyyy-MM-dd");
			} catch (Exception e) {
				return lastLoginAt;
			}
		}

		public void setLastLoginAt(String lastLoginAt) {
			this.lastLoginAt = lastLoginAt;
		}

		/**
		 * Formats only MM-dd, dropping the year, and falls back to the raw value in the same way.
		 */
		public String getProtectAt() {
			try {
				return DateUtil.formatMillis(Long.valueOf(protectAt) * 1000,
						"MM-dd");
			} catch (Exception e) {
				return protectAt;
			}
		}

		public void setProtectAt(String protectAt) {
			this.protectAt = protectAt;
		}

		public String getResidueAt() {
			return residueAt;
		}

		public void setResidueAt(String residueAt) {
			this.residueAt = residueAt;
		}
	}

	public static class Total extends ProtectCardBase {
		private String total;

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}
	}

	/**
	 * Extends ProtectCard rather than this base directly, so it has every card field and also
	 * nests a User and more ProtectCard entries. The list elements are plain cards, not
	 * MyProtectCard.
	 */
	public static class MyProtectCard extends ProtectCard {
		private User user;
		private List<ProtectCard> list;

		public User getUser() {
			return user;
		}

		public void setUser(User user) {
			this.user = user;
		}

		public List<ProtectCard> getList() {
			return list;
		}

		public void setList(List<ProtectCard> list) {
			this.list = list;
		}

	}

	/**
	 * Shared by every subclass and has no key annotation; it stays 2 unless setType changes it.
	 */
	private int type = 2;
	private boolean last;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

}
