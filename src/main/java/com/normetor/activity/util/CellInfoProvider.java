/*
 * Reads the phone's current cell and its neighbours from TelephonyManager and turns them into
 * CellRecord, CdmaCell and GsmCell values. The CDMA and GSM getters cast the current location to
 * the matching type, so each works only while the phone is on that kind of network. The neighbour
 * methods take the current cell so they can leave it out of the list, and they mark every
 * neighbour as decimal.
 */
package com.normetor.activity.util;

import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.List;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;

/**
 * 此类负责向系统查询用户手机的基站信息
 */
public final class CellInfoProvider {

	/**
	 * 通过此类获得系统提供的基站信息
	 */
	private TelephonyManager telephony;

	public CellInfoProvider(TelephonyManager telephony) {
		this.telephony = telephony;
	}

	/**
	 * 获得CDMA的基站信息
	 * @return
	 */
	public CellRecord getCdmaLocation() {
		// 因为基站信息是依附于手机网络而言, 所以需要把TelephonyManager所拥有的CellLocation强转成CdmaCellLocation类型
		CdmaCellLocation location = (CdmaCellLocation)telephony.getCellLocation();
		CellRecord record = new CellRecord();
		CdmaCell cdmaCell = new CdmaCell();
		cdmaCell.setSid(String.valueOf(location.getSystemId()));
		cdmaCell.setNid(String.valueOf(location.getNetworkId()));
		cdmaCell.setBid(String.valueOf(location.getBaseStationId()));
		// 传递基站cell信息
		record.setCdmaCell(cdmaCell);
		// 基站纬度, 获取的数值需要除以14400换算
		record.setBaiduLat(String.valueOf(location.getBaseStationLatitude()/14400.0));
		// 基站经度
		record.setBaiduLon(String.valueOf(location.getBaseStationLongitude()/14400.0));
		return record;
	}
	
	/**
	 * 根据现有的cdma基站信息, 提供邻近基站的相关信息
	 * @param cdmaCell
	 * @return
	 */
	public List getNeighboringCdma(CdmaCell cdmaCell) {
		List neighboringList = telephony.getNeighboringCellInfo();
		List neighbours = new ArrayList();
		for (int i = 0; i < neighboringList.size(); ++i) {
			// 产生CellRecord中的cdmaCell信息
			CellRecord record = new CellRecord();
			// 记录nid信息
			CdmaCell neighbor = new CdmaCell();
			// Each neighbour's cid becomes its bid and its lac becomes its nid, and every
			// neighbour takes the current cell's sid.
			String bid = String.valueOf(((NeighboringCellInfo) neighboringList.get(i)).getCid());
			String nid = String.valueOf(((NeighboringCellInfo) neighboringList.get(i)).getLac());
			boolean bShow = true;
			// An entry with the same nid and bid as the current cell is skipped, and an empty
			// neighbour list gives an empty result.
			if ((cdmaCell.getNid().equals(nid)) && (cdmaCell.getBid().equals(bid)))
				bShow = false;
			if (bShow) {
				neighbor.setSid(cdmaCell.getSid());
				neighbor.setNid(nid);
				neighbor.setBid(bid);
				record.setCdmaCell(neighbor);
				record.setNumberBase(Radix.dec);
				neighbours.add(record);
			}
		}
		return neighbours;
	}
	
	/**
	 * 根据现有的gsm基站信息, 提供邻近基站的相关信息
	 * @param gsmCell
	 * @return
	 */
	public List getNeighboringGsm(GsmCell gsmCell) {
		List neighboringList = telephony.getNeighboringCellInfo();
		List neighbours = new ArrayList();
		for (int i = 0; i < neighboringList.size(); ++i) {
			// 产生CellRecord中的gsmCell信息
			CellRecord record = new CellRecord();
			GsmCell neighbor = new GsmCell();
			String cid = String.valueOf(((NeighboringCellInfo) neighboringList.get(i)).getCid());
			String lac = String.valueOf(((NeighboringCellInfo) neighboringList.get(i)).getLac());
			
			// getNetworkOperator is split by position: for "12345", the first three characters go
			// to setSignal as the int 123 and "45" becomes the mnc. A string shorter than five
			// characters throws StringIndexOutOfBoundsException.
			String mnc = telephony.getNetworkOperator().substring(3, 5);
			boolean bShow = true;
			// A neighbour is left out only when its cid, lac and mnc strings all equal the current
			// cell's.
			if (gsmCell.getCell().equals(cid) && gsmCell.getLac().equals(lac) && gsmCell.getMnc().equals(mnc))
				bShow = false;
			if (bShow) {
				neighbor.setCell(cid);
				neighbor.setLac(lac);
				neighbor.setSignal(Integer.valueOf(telephony.getNetworkOperator().substring(0, 3)).intValue());
				neighbor.setMnc(mnc);
				record.setGsmCell(neighbor);
				record.setNumberBase(Radix.dec);
				neighbours.add(record);
			}
		}
		return neighbours;
	}

	/**
	 * 获得GSM的基站信息
	 * @return
	 */
	public GsmCell getGsmLocation() {
		GsmCell gsmCell = new GsmCell();
		// Throws ClassCastException unless the current location is a GsmCellLocation. The mnc and
		// the value passed to setSignal come from getNetworkOperator, split the same way as in
		// getNeighboringGsm.
		GsmCellLocation location = (GsmCellLocation) telephony.getCellLocation();
		gsmCell.setCell(String.valueOf(location.getCid()));
		gsmCell.setLac(String.valueOf(location.getLac()));
		gsmCell.setSignal(Integer.valueOf(telephony.getNetworkOperator().substring(0, 3)).intValue());
		gsmCell.setMnc(telephony.getNetworkOperator().substring(3, 5));
		return gsmCell;
	}

}
