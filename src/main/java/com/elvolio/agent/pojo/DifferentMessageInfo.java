/*
 * Holds two text variants of one message, one for investors and one for agents, with plain
 * accessors and no logic.
 */
package com.elvolio.agent.pojo;

public class DifferentMessageInfo {
	private String investorContent;
	private String agentContent;
	public String getInvestorContent() {
		return investorContent;
	}
	public void setInvestorContent(String investorContent) {
		this.investorContent = investorContent;
	}
	public String getAgentContent() {
		return agentContent;
	}
	public void setAgentContent(String agentContent) {
		this.agentContent = agentContent;
	}
}
