/*
 * Holds a GSM cell's MNC, LAC and cell id as strings plus an integer signal value; the adapters
 * read the three strings when the network type is not cdma.
 */
package com.normetor.activity.model;

import java.io.Serializable;

public final class GsmCell implements Serializable {

	private String mnc;
	private String lac;
	private String cell;
	private int signal;

	
	public final void setSignal(int signal) {
		this.signal = signal;
	}
	public final String getLac() {
		return lac;
	}
	public final void setLac(String lac) {
		this.lac = lac;
	}
	public final String getCell() {
		return cell;
	}
	public final void setCell(String cell) {
		this.cell = cell;
	}
	public final String getMnc() {
		return mnc;
	}
	public final void setMnc(String mnc) {
		this.mnc = mnc;
	}
	
	
	
}
