/*
 * Holds a CDMA cell's SID, NID and BID as strings, read by the adapters when the network type is
 * cdma; it is Serializable so it can be serialized as part of a CellRecord.
 */
package com.normetor.activity.model;

import java.io.Serializable;

public final class CdmaCell implements Serializable {

	private String sid;
	private String nid;
	private String bid;
	
	public final String getSid() {
		return sid;
	}
	
	public final void setSid(String sid) {
		this.sid = sid;
	}
	public final String getNid() {
		return nid;
	}
	public final void setNid(String nid) {
		this.nid = nid;
	}
	public final String getBid() {
		return bid;
	}
	public final void setBid(String bid) {
		this.bid = bid;
	}
	
	
}
