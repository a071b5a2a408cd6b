/*
 * Pairs a total score string with a Task object read from the task_complete key. Task holds one
 * string per task item, each with a plain getter and setter and no parsing.
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

public class NewTask {
	@SerializedName("total_score")
	private String totalScore;
	@SerializedName("task_complete")
	private Task task;

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public Task getTask() {
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	/**
	 * A non-static inner class, so code that builds one directly needs an enclosing NewTask, as in
	 * newTask.new Task(). Each instance also keeps a hidden reference to that outer object.
	 */
	public class Task {
		@SerializedName("complete_info")
		private String completeInfo;
		/**
		 * verified, consult and contract carry no key annotation, unlike the other seven fields.
		 */
		private String verified;
		/**
		 * Four fields here differ from their keys: brand_agent fills agencyBrand, invite_user
		 * fills inviteInvestor, develop_team fills inviteAgent and ovo_apply fills applyAct.
		 * Renaming a key therefore means editing the annotation, not the field.
		 */
		@SerializedName("brand_agent")
		private String agencyBrand;
		@SerializedName("invite_user")
		private String inviteInvestor;
		@SerializedName("develop_team")
		private String inviteAgent;
		@SerializedName("ovo_apply")
		private String applyAct;
		private String consult;
		@SerializedName("activity_invitation")
		private String activityInvitation;
		@SerializedName("inspect_invitation")
		private String inspectInvitation;
		private String contract;

		public String getCompleteInfo() {
			return completeInfo;
		}

		public void setCompleteInfo(String completeInfo) {
			this.completeInfo = completeInfo;
		}

		public String getVerified() {
			return verified;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}

		public String getAgencyBrand() {
			return agencyBrand;
		}

		public void setAgencyBrand(String agencyBrand) {
			this.agencyBrand = agencyBrand;
		}

		public String getInviteInvestor() {
			return inviteInvestor;
		}

		public void setInviteInvestor(String inviteInvestor) {
			this.inviteInvestor = inviteInvestor;
		}

		public String getInviteAgent() {
			return inviteAgent;
		}

		public void setInviteAgent(String inviteAgent) {
			this.inviteAgent = inviteAgent;
		}

		public String getApplyAct() {
			return applyAct;
		}

		public void setApplyAct(String applyAct) {
			this.applyAct = applyAct;
		}

		public String getConsult() {
			return consult;
		}

		public void setConsult(String consult) {
			this.consult = consult;
		}

		public String getActivityInvitation() {
			return activityInvitation;
		}

		public void setActivityInvitation(String activityInvitation) {
			this.activityInvitation = activityInvitation;
		}

		public String getInspectInvitation() {
			return inspectInvitation;
		}

		public void setInspectInvitation(String inspectInvitation) {
			this.inspectInvitation = inspectInvitation;
		}

		public String getContract() {
			return contract;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}
	}
}
