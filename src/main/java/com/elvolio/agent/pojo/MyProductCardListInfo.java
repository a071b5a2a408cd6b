package com.elvolio.agent.pojo;

import java.util.List;

/**
 * A string total plus a list of MyProtectCard items; total is taken from the reply, not counted
 * from the list.
 */
public class MyProductCardListInfo {
	private String total;
	private List<ProtectCardBase.MyProtectCard> list;

	public String getTotal() {
		return total;
	}

	public List<ProtectCardBase.MyProtectCard> getList() {
		return list;
	}
}
