package com.elvolio.agent.pojo;

/**
 * Push payload parsed by fastjson, which fills it through the setters.
 */
public class PushInfo {
	private String type;
	private String style;
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
