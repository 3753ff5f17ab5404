/*
 * Carries one looked-up cell: its identifiers as either a CDMA or a GSM cell, the number base they
 * are written in, two coordinate pairs, an address and a radius, all as strings. Adapters read
 * only the cell object that matches the current network type and only the coordinate pair matching
 * the map provider.
 */
package com.normetor.activity.model;

import com.normetor.activity.util.Radix;

import java.io.Serializable;

public final class CellRecord implements Serializable{
	
	private CdmaCell cdmaCell;
	private GsmCell gsmCell;
	
	/**
	 * The Radix in which the cell ids are written.
	 */
	private Radix numberBase;
	
	/**
	 * Baidu-coordinate pair; the other pair below is shown for any other map provider.
	 */
	private String baiduLat;
	private String baiduLon;
	private String otherLat;
	private String otherLon;
	private String address;
	private String radius;
	
	public final GsmCell getGsmCell() {
		return gsmCell;
	}
	
	public final void setCdmaCell(CdmaCell cdmaCell) {
		this.cdmaCell = cdmaCell;
	}
	public final void setGsmCell(GsmCell gsmCell) {
		this.gsmCell = gsmCell;
	}
	public final void setNumberBase(Radix numberBase) {
		this.numberBase = numberBase;
	}
	public final void setBaiduLat(String baiduLat) {
		this.baiduLat = baiduLat;
	}
	public final CdmaCell getCdmaCell() {
		return cdmaCell;
	}
	public final void setBaiduLon(String baiduLon) {
		this.baiduLon = baiduLon;
	}
	public final String getBaiduLat() {
		return baiduLat;
	}	
	public final void setOtherLat(String otherLat) {
		this.otherLat = otherLat;
	}
	public final String getBaiduLon() {
		return baiduLon;
	}
	public final void setOtherLon(String otherLon) {
		this.otherLon = otherLon;
	}
	public final String getOtherLat() {
		return otherLat;
	}
	public final void setRadius(String radius) {
		this.radius = radius;
	}
	public final String getOtherLon() {
		return otherLon;
	}
	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getRadius() {
		return radius;
	}
	
	public final Radix getNumberBase() {
		return numberBase;
	}
	
	/**
	 * Maps the stored base to a numeric radix: dec gives 10, hex gives 16, and null or any other
	 * value gives 0.
	 */
	public final int getRadix(){
		if(this.numberBase ==Radix.dec){
			return  10;
		}else if(this.numberBase == Radix.hex){
			return 16;
		}else {
			return 0;
		}
	}
	
	public final String getAddress() {
		return address;
	}
}
